// Stand-in for the B4A runtime (anywheresoftware.b4a): PanelWrapper (a BALayout), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout newView(Context context) { return new BALayout(context); }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }
    public void RemoveAllViews() { getObject().removeAllViews(); }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public void RemoveViewAt(int index) { getObject().removeViewAt(index); }

    /** Loads res/layout/<name>.xml into this panel (see LayoutLoader). */
    public void LoadLayout(String name, BA ba) throws Exception { LayoutLoader.load(getObject(), name, ba); }
}
