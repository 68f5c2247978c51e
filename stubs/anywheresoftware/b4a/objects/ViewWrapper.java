// Stand-in for the B4A runtime (anywheresoftware.b4a): ViewWrapper, the base of the view wrappers, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the native view (if none yet) and wires the events that have subs. */
    public void Initialize(BA ba, String eventName) {
        if (!IsInitialized()) setObject(newView(ba.context));
        LayoutLoader.wire(ba, getObject(), eventName);
    }

    @SuppressWarnings("unchecked")
    protected T newView(Context context) { return (T) new View(context); }

    // Position and size live in BALayout.LayoutParams; a view inside another kind of parent
    // (the panel of a ScrollView) keeps its own params, and only its size can be set.
    private ViewGroup.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null || !(p instanceof BALayout.LayoutParams) && (v.getParent() == null || v.getParent() instanceof BALayout))
            v.setLayoutParams(p = new BALayout.LayoutParams(0, 0, p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.width, p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.height));
        return p;
    }

    public int getLeft() { return lp() instanceof BALayout.LayoutParams b ? b.left : getObject().getLeft(); }
    public void setLeft(int left) {
        if (lp() instanceof BALayout.LayoutParams b) b.left = left;
        getObject().requestLayout();
    }
    public int getTop() { return lp() instanceof BALayout.LayoutParams b ? b.top : getObject().getTop(); }
    public void setTop(int top) {
        if (lp() instanceof BALayout.LayoutParams b) b.top = top;
        getObject().requestLayout();
    }
    public int getWidth() { return lp().width; }
    public void setWidth(int width) { lp().width = width; getObject().requestLayout(); }
    public int getHeight() { return lp().height; }
    public void setHeight(int height) { lp().height = height; getObject().requestLayout(); }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public Object getTag() { return getObject().getTag(); }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup g) g.removeView(getObject());
    }

    /** The visibility changes at once; a shown view fades in over ms. */
    public void SetVisibleAnimated(int ms, boolean visible) {
        setVisible(visible);
        if (visible) {
            AlphaAnimation a = new AlphaAnimation(0f, 1f);
            a.setDuration(ms);
            getObject().startAnimation(a);
        }
    }
}
