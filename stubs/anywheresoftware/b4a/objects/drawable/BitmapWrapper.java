// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.drawable.BitmapWrapper, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    /** A scaled copy; with keepRatio it fits inside width x height. */
    public BitmapWrapper Resize(float width, float height, boolean keepRatio) {
        Bitmap b = getObject();
        if (keepRatio) {
            float s = Math.min(width / b.getWidth(), height / b.getHeight());
            width = b.getWidth() * s;
            height = b.getHeight() * s;
        }
        BitmapWrapper bw = new BitmapWrapper();
        bw.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
        return bw;
    }
}
