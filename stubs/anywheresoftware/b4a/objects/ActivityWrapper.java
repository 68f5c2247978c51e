// Stand-in for the B4A runtime (anywheresoftware.b4a): ActivityWrapper (the activity's BALayout), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1;
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) { reinitializeForShell(ba, eventName); }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void Finish() { ba.activity.finish(); }
}
