// Stand-in for the B4A runtime (anywheresoftware.b4a): BA, the module's event dispatcher, written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class BA {
    public @interface Author { String value(); }
    public @interface ShortName { String value(); }
    public @interface Version { float value(); }
    public @interface Hide {}

    public static class SharedProcessBA { public WeakReference<BA> activityBA; }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static Locale cul = Locale.US;

    public Context context;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public String className;
    private boolean paused;
    private Object sender;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context instanceof Activity) activity = (Activity) context;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    /** The process BA that holds the subs, the paused flag and the current sender. */
    private BA root() { return processBA == null ? this : processBA; }

    public void loadHtSubs(Class<?> module) {
        htSubs = new HashMap<>();
        for (Method m : module.getDeclaredMethods()) {
            int mod = m.getModifiers();
            if (m.getName().startsWith("_") && Modifier.isStatic(mod) && Modifier.isPublic(mod))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public void setActivityPaused(boolean b) { root().paused = b; }
    public boolean runHook(String name, Object target, Object[] args) { return false; }
    /**
     * Empty here; the B4A runtime passes the result on to the callback of the library that started
     * the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    /**
     * Ignored here, whereas the B4A runtime keeps the exception so that LastException can return
     * it.
     */
    public void setLastException(Exception e) { }

    public boolean subExists(String sub) {
        BA p = root();
        return p.htSubs != null && p.htSubs.containsKey(sub.toLowerCase(cul));
    }

    /** The object that raised the event being handled (Common.Sender). */
    public Object getSender() { return root().sender; }

    /** The activity this BA belongs to, or the process's current activity. */
    public Activity currentActivity() {
        if (activity != null) return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * throwErrorIfMissing is ignored here, so a missing sub gives null; the B4A runtime throws in
     * that case when the flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        BA p = root();
        Method m = p.htSubs == null ? null : p.htSubs.get(event.toLowerCase(cul));
        if (m == null || (p.paused && !allowDuringPause)) return null;
        Object previous = p.sender;
        p.sender = sender;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            p.sender = previous;
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    public static void LogInfo(String msg) { Log.i("B4A", msg); }
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public static String NumberToString(int n) { return String.valueOf(n); }
    public static String ObjectToString(Object o) { return String.valueOf(o); }
    public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : Objects.equals(test, values[i]))
                return i;
        }
        return -1;
    }
}
