// Stand-in for the Reflection library of B4A (anywheresoftware.b4a.agraham.reflection.Reflection), written from its callers.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class Reflection {
    public Object Target;

    /** Clicks on the View in Target raise the sub with the view as sender and as its argument. */
    public void SetOnClickListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(Locale.ROOT);
        ((View) Target).setOnClickListener(v -> ba.raiseEvent(v, event, v));
    }
}
