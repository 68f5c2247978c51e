// Stand-in for the B4A runtime (anywheresoftware.b4a): ServiceHelper, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) { this.service = service; }

    /** Process-wide setup; this stand-in has nothing to prepare. */
    public static void init() { }

    public void StartForeground(int id, Notification n) { service.startForeground(id, n); }

    /** Lets the first activity wait until the starter service exists. */
    public static class StarterHelper {
        static boolean starterCreated;
        static final ArrayList<Runnable> waiting = new ArrayList<>();

        public static boolean startFromActivity(Activity a, BA processBA, Runnable waitForLayout, boolean dontWait) {
            if (starterCreated) return true;
            waiting.add(waitForLayout);
            try {
                a.startService(new Intent(a, Class.forName(a.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static void runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> now = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : now) r.run();
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterCreated) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) { waiting.add(r); }

        /** Drops the latest queued runnable if it has not run yet. */
        public static void removeWaitForLayout() {
            if (!waiting.isEmpty()) waiting.remove(waiting.size() - 1);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            // The foreground flag and cls are ignored and the intent always goes to startService,
            // whereas B4A starts a foreground service when the flag is set.
            context.startService(intent);
        }

        @SuppressWarnings("deprecation")
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            IntentWrapper iw = new IntentWrapper();
            iw.setObject(intent);
            return iw;
        }
    }
}
