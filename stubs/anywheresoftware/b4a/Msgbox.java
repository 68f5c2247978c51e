// Stand-in for the B4A runtime (anywheresoftware.b4a): Msgbox, the registry of open message boxes, written from its callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import java.util.ArrayList;

public class Msgbox {
    /** True while an activity is pausing: no new message box is shown then. */
    public static boolean isDismissing;
    /** The dialog of Common.ProgressDialogShow, or null. */
    public static Dialog progress;
    private static final ArrayList<Dialog> open = new ArrayList<>();

    public static void show(Dialog d) {
        open.removeIf(x -> !x.isShowing());
        open.add(d);
        d.show();
    }

    /** Dismisses the open message boxes (and the progress dialog when withProgress). */
    public static void dismiss(boolean withProgress) {
        isDismissing = true;
        for (Dialog d : open) d.dismiss();
        open.clear();
        if (withProgress && progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
