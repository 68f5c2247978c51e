// Stand-in for the B4A runtime (anywheresoftware.b4a): Phone, written from its callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    public static class PhoneWakeState {
        private PowerManager.WakeLock lock;

        /** Keeps the screen on (bright or dim) with a wake lock, taken once. */
        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean bright) {
            if (lock != null) return;
            PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
            lock = pm.newWakeLock(bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK, "b4a:keepalive");
            lock.acquire();
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }
}
