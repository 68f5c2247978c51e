// Stand-in for the B4A runtime (anywheresoftware.b4a): LayoutBuilder, the designer scripts' helper, written from its callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** AutoScaleAll: grows every view with the device scale, damped by the rate (factor 1 at density 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Text size is left unscaled here; B4A's AutoScaleAll scales it too.
        double f = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.setLeft((int) (v.getLeft() * f));
            v.setTop((int) (v.getTop() * f));
            if (v.getWidth() > 0) v.setWidth((int) (v.getWidth() * f));
            if (v.getHeight() > 0) v.setHeight((int) (v.getHeight() * f));
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        public ViewWrapperAndAnchor(ViewWrapper<?> vw) { this.vw = vw; }
    }
}
