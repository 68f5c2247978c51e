// Stand-in for the B4A runtime (anywheresoftware.b4a): objects.IntentWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /** An empty uri means none. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
    public void PutExtra(String name, Object value) { getObject().putExtra(name, (Serializable) value); }
    public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
    public boolean HasExtra(String name) { return getObject().hasExtra(name); }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) { return getObject().getExtras().get(name); }
}
