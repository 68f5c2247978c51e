// Stand-in for the B4A runtime (anywheresoftware.b4a): keywords.Common, the B4A keywords, written from their callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    private static final Random random = new Random();

    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String EventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class KeyCodes { public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK; }

    public static class Bit { public static int Or(int a, int b) { return a | b; } }

    public static class Typeface { public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD; }

    public static class Colors {
        public static final int White = Color.WHITE, Black = Color.BLACK, Red = Color.RED, Magenta = Color.MAGENTA, Green = Color.GREEN;
        public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
    }

    public static class Application {
        public static String getLabelName() {
            Context c = BA.applicationContext;
            return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
        }
        public static String getPackageName() { return BA.applicationContext.getPackageName(); }
        /** The application's icon drawn into a bitmap. */
        public static BitmapWrapper getIcon() {
            PackageManager pm = BA.applicationContext.getPackageManager();
            Drawable d = pm.getApplicationIcon(BA.applicationContext.getApplicationInfo());
            int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(b));
            BitmapWrapper bw = new BitmapWrapper();
            bw.setObject(b);
            return bw;
        }
    }

    public static class File {
        private static final String DirAssets = "AssetsDir";
        public static String getDirAssets() { return DirAssets; }
        public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
        public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }
        /**
         * Exists and Delete treat DirAssets as an ordinary folder on disk, so Exists gives false
         * for a packaged asset, unlike B4A, where File.Exists finds files in the assets.
         */
        public static boolean Exists(String dir, String file) { return new java.io.File(dir, file).exists(); }
        public static boolean Delete(String dir, String file) { return new java.io.File(dir, file).delete(); }
        public static void MakeDir(String dir, String sub) { new java.io.File(dir, sub).mkdirs(); }

        private static InputStream open(String dir, String file) throws IOException {
            return dir.equals(DirAssets) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file));
        }

        public static String ReadString(String dir, String file) throws IOException {
            try (InputStream in = open(dir, file)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** The file's text lines. */
        public static List ReadList(String dir, String file) throws IOException {
            List list = new List();
            list.Initialize();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, file), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) list.Add(line);
            }
            return list;
        }

        public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
            anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
            out.setObject(new FileOutputStream(new java.io.File(dir, file), append));
            return out;
        }

        public static void Copy2(InputStream in, OutputStream out) throws IOException { try (in) { in.transferTo(out); } }
    }

    public static void LogImpl(String logId, String message, int color) { Log.i("B4A", message); }

    /** Ends the app's process the Android way. */
    public static void ExitApplication() { android.os.Process.killProcess(android.os.Process.myPid()); }

    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }
    public static long Round(double d) { return Math.round(d); }
    public static double Floor(double d) { return Math.floor(d); }
    public static char Chr(int code) { return (char) code; }

    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static int DipToCurrent(int length) { return (int) (Density * length); }
    public static int PerXToCurrent(float percent, BA ba) { return (int) (percent / 100 * size(ba, true)); }
    public static int PerYToCurrent(float percent, BA ba) { return (int) (percent / 100 * size(ba, false)); }

    /** Width or height of the activity's layout, or of the display before the layout is measured. */
    private static int size(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getWidth() > 0) return width ? ba.vg.getWidth() : ba.vg.getHeight();
        DisplayMetrics m = ba.context.getResources().getDisplayMetrics();
        return width ? m.widthPixels : m.heightPixels;
    }

    public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        BitmapWrapper bw = new BitmapWrapper();
        try (InputStream in = File.open(dir, file)) {
            bw.setObject(BitmapFactory.decodeStream(in));
        }
        return bw;
    }

    public static BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws IOException {
        return LoadBitmap(dir, file).Resize(width, height, keepRatio);
    }

    /** Raises sub on the module's own process BA (module is the module's class); null if it has none or is paused. */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        BA target;
        try {
            Field f = ((Class<?>) module).getDeclaredField("processBA");
            f.setAccessible(true);
            target = (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return target == null ? null : target.raiseEvent(null, sub);
    }

    public static Object Sender(BA ba) { return ba.getSender(); }

    /** Starts an activity given by its module class or by an Intent. */
    public static void StartActivity(BA ba, Object o) {
        Context ctx = ba.currentActivity();
        if (ctx == null) ctx = BA.applicationContext;
        Intent i = o instanceof Intent ? (Intent) o : new Intent(ctx, (Class<?>) o);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    private static AlertDialog.Builder builder(CharSequence message, CharSequence title, BA ba) {
        return new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title);
    }

    /**
     * This returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and returns
     * only once the box is closed.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        if (!Msgbox.isDismissing) Msgbox.show(builder(message, title, ba).setPositiveButton("OK", null).create());
    }

    /** Modal: shows the dialog and runs the message loop until it is answered; returns a DialogResponse value. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        if (Msgbox.isDismissing) return DialogResponse.CANCEL;
        final int[] answer = {0};
        DialogInterface.OnClickListener l = (d, which) -> answer[0] = which;
        AlertDialog.Builder b = builder(message, title, ba);
        if (positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        AlertDialog dialog = b.create();
        dialog.setOnDismissListener(d -> { if (answer[0] == 0) answer[0] = DialogResponse.CANCEL; });
        Msgbox.show(dialog);
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (answer[0] == 0) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) return DialogResponse.CANCEL;
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Msgbox.progress = ProgressDialog.show(ba.currentActivity(), "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (Msgbox.progress != null) Msgbox.progress.dismiss();
        Msgbox.progress = null;
    }
}
