// Stand-in for the B4A runtime (anywheresoftware.b4a): the layout loader behind LoadLayout and the view events, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

class LayoutLoader {
    /** Inflates res/layout/name.xml into target, binds the module's _id fields, wires events, runs LS_name. */
    @SuppressWarnings("unchecked")
    static void load(BALayout target, String name, BA ba) throws Exception {
        Context c = ba.context;
        // The layout comes from an Android XML resource of the same name, whereas B4A's LoadLayout
        // reads the designer's .bal file from the assets.
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), null);
        List<View> all = new ArrayList<>();
        collect(root, all);
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            target.addView(v);
        }
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View v : all) {
            if (v.getId() == View.NO_ID) continue;
            String id = c.getResources().getResourceEntryName(v.getId());
            Field f;
            try { f = ba.activity.getClass().getField("_" + id); } catch (NoSuchFieldException e) { f = null; }
            ViewWrapper<View> w = f == null ? new ViewWrapper<>() : (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
            if (w instanceof Common.DesignerCustomView d) {
                // The custom view replaces its placeholder panel.
                PanelWrapper base = new PanelWrapper();
                base.setObject((BALayout) v);
                d._initialize(ba, null, id);
                // The custom view gets an empty property map and a fresh label, whereas B4A passes
                // the designer's custom properties and a label carrying the text and font set in
                // the designer.
                d.DesignerCreateView(base, new LabelWrapper(), new Map());
            } else {
                w.setObject(v);
                wire(ba, v, id);
            }
            if (f != null) f.set(ba.activity, w);
            views.put(id, new LayoutBuilder.ViewWrapperAndAnchor(w));
        }
        int width = target.getWidth(), height = target.getHeight();
        if (width == 0) {
            width = target.getLayoutParams().width;
            height = target.getLayoutParams().height;
        }
        Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
        target.requestLayout();
    }

    private static void collect(ViewGroup g, List<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            out.add(v);
            if (v instanceof ViewGroup vg) collect(vg, out);
        }
    }

    /** Raises <event>_click, <event>_touch(action, x, y) and <event>_valuechanged(value, userChanged) on ba when the subs exist. */
    static void wire(BA ba, View v, String eventName) {
        // Only click, touch and SeekBar value events are wired here, so LongClick and the other
        // B4A view events are never raised.
        String event = eventName.toLowerCase(Locale.ROOT);
        if (ba.subExists(event + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, event + "_click"));
        if (ba.subExists(event + "_touch")) v.setOnTouchListener((x, m) -> {
            ba.raiseEvent(x, event + "_touch", m.getAction(), m.getX(), m.getY());
            return true;
        });
        if (v instanceof SeekBar s && ba.subExists(event + "_valuechanged")) s.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar b, int value, boolean user) { ba.raiseEvent(b, event + "_valuechanged", value, user); }
            public void onStartTrackingTouch(SeekBar b) { }
            public void onStopTrackingTouch(SeekBar b) { }
        });
    }
}
