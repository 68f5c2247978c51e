// Stand-in for the NotificationBuilder B4A library by its third party (barxdroid.NotificationBuilder), written from its callers.
package barxdroid.NotificationBuilder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import anywheresoftware.b4a.BA;
import java.util.HashMap;

/** RemoteViews of an app layout; views are named by their resource ids. */
public class NotificationCustomLayout {
    private static final HashMap<String, Integer> requestCodes = new HashMap<>();
    private RemoteViews views;

    public void Initialize(String layoutName) {
        views = new RemoteViews(BA.applicationContext.getPackageName(), id(layoutName, "layout"));
    }

    public void SetImage(String viewId, Object bitmap) { views.setImageViewBitmap(id(viewId, "id"), (Bitmap) bitmap); }

    public void SetTextField(String viewId, String text) { views.setTextViewText(id(viewId, "id"), text); }

    /** A click on the view starts the service class with the extra Notification_Click_Tag = tag. */
    public void setEnableClickEvent(BA ba, String viewId, Object serviceClass, String tag) {
        Intent intent = new Intent(ba.context, (Class<?>) serviceClass).putExtra("Notification_Click_Tag", tag);
        int code = requestCodes.computeIfAbsent(tag, t -> requestCodes.size());
        views.setOnClickPendingIntent(id(viewId, "id"), PendingIntent.getService(ba.context, code, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public RemoteViews BuildLayout() { return views; }

    private static int id(String name, String type) {
        Context c = BA.applicationContext;
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
