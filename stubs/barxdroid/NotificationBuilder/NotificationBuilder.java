// Stand-in for the NotificationBuilder B4A library by its third party (barxdroid.NotificationBuilder), written from its callers.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Builds a real android Notification; getObject() is the Notification.Builder. */
public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private Context context;
    private int defaults;

    @SuppressWarnings("deprecation")
    public void Initialize(BA ba) {
        context = ba.context;
        defaults = 0;
        setObject(new Notification.Builder(context));
    }

    public void setOnGoingEvent(boolean b) { getObject().setOngoing(b); }

    public void setAutoCancel(boolean b) { getObject().setAutoCancel(b); }

    public void setDefaultLight(boolean b) { setDefault(Notification.DEFAULT_LIGHTS, b); }

    public void setDefaultSound(boolean b) { setDefault(Notification.DEFAULT_SOUND, b); }

    public void setDefaultVibrate(boolean b) { setDefault(Notification.DEFAULT_VIBRATE, b); }

    @SuppressWarnings("deprecation")
    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        getObject().setDefaults(defaults);
    }

    public void setCustomLayout(RemoteViews views) { getObject().setCustomContentView(views); }

    public void setBigCustomLayout(RemoteViews views) { getObject().setCustomBigContentView(views); }

    @SuppressWarnings("deprecation")
    public void setPriority(int priority) { getObject().setPriority(priority); }

    /** The icon is the drawable resource of that name in the app's package. */
    public void setSmallIcon(String drawableName) {
        getObject().setSmallIcon(context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
    }

    public Notification GetNotification(BA ba) { return getObject().build(); }

    public void Notify(BA ba, int id) { manager(ba).notify(id, GetNotification(ba)); }

    public void Cancel(BA ba, int id) { manager(ba).cancel(id); }

    private static NotificationManager manager(BA ba) {
        return (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
