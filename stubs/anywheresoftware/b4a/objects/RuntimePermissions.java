// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.RuntimePermissions, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** Raises activity_permissionresult(perm, true) if granted; else asks the current activity, whose
     *  onRequestPermissionsResult raises the event. */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        Activity a = ba.currentActivity();
        if (a != null) a.requestPermissions(new String[] {permission}, 1);
    }
}
