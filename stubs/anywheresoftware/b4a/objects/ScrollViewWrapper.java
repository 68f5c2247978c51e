// Stand-in for the B4A runtime (anywheresoftware.b4a): ScrollViewWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView newView(Context context) { return new ScrollView(context); }

    /** The panel that scrolls, created on first use. */
    public PanelWrapper getPanel() {
        ScrollView s = getObject();
        if (s.getChildCount() == 0)
            s.addView(new BALayout(s.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PanelWrapper p = new PanelWrapper();
        p.setObject((BALayout) s.getChildAt(0));
        return p;
    }
}
