// Stand-in for the B4A runtime (anywheresoftware.b4a): ActivityWrapper (the activity's BALayout), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP;
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) { reinitializeForShell(ba, eventName); }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void Finish() { ba.activity.finish(); }
}
