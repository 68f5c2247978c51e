package com.solmeza.kaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.keywords.Common;
import kayastubs.ContentServer;

/**
 * The host's part that Robolectric leaves to its caller, shared by the tests and the start command, as a rule:
 * each test runs in a fresh process and stops the content server at its end.
 */
public final class Host extends ExternalResource {
    /**
     * This is a relative path, so tests must run from the project root.
     */
    public static final File SERVER = new File("stubs/server");
    /**
     * Every track reports 200000 ms, so a quarter seek is at 50000 ms.
     */
    public static final int TRACK_MS = 200000;
    public final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    public final List<ActivityController<?>> activities = new ArrayList<>();
    /**
     * These are controllers that startActivity paused. Only they are resumed, and none is paused
     * twice.
     */
    private final Set<ActivityController<?>> paused = new HashSet<>();
    /** Intents for activities outside the app (browser, chooser), in the order started. */
    public final List<Intent> external = new ArrayList<>();

    /** A fresh process: the modules' and the runtime's static state back to their start values. */
    @Override
    protected void before() throws Exception {
        // processBA is null until that module has run once.
        for (anywheresoftware.b4a.BA b : new anywheresoftware.b4a.BA[] {main.processBA, menu.processBA, ads.processBA})
            if (b != null) b.setActivityPaused(true); // the last process's late downloads go nowhere
        // Static fields outlive a test in the same run. Each non-final one is reset to its
        // default.
        for (String c : new String[] {"com.solmeza.kaya.main", "com.solmeza.kaya.menu", "com.solmeza.kaya.starter",
                "com.solmeza.kaya.ads", "com.solmeza.kaya.codes", "anywheresoftware.b4a.objects.ServiceHelper$StarterHelper"})
            for (Field f : Class.forName(c).getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    // References become null and numbers zero. Booleans become false, except
                    // isFirst, which becomes true.
                    f.set(null, !t.isPrimitive() ? null : t == boolean.class ? (Object) f.getName().equals("isFirst")
                            : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : (Object) 0d);
                }
        // Storage is granted by default. A test can still deny it after this rule runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // ll.txt holds the URL prefix of the tracks. Track i is prefix + i + ".mp3", for each line
        // of tt2.lis.
        String tracks = new String(Files.readAllBytes(new File(SERVER, "ll.txt").toPath())).trim();
        int n = Files.readAllLines(new File(SERVER, "tt2.lis").toPath()).size();
        for (int i = 0; i < n; i++)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tracks + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(TRACK_MS, 50));
        // The same draws in every run, none of them a random interstitial in the first forty.
        Field random = Common.class.getDeclaredField("random");
        random.setAccessible(true);
        ((java.util.Random) random.get(null)).setSeed(14);
    }

    @Override
    protected void after() {
        // Runs even when the test fails, so the next test can start the server again.
        ContentServer.stop();
    }

    /** Serves root's files as the content server. */
    public void serve(File root) throws Exception {
        ContentServer.start(root, ContentServer.settingPort());
    }

    /** Launches main as the launcher does. */
    public main start() {
        activities.add(Robolectric.buildActivity(main.class).setup());
        return (main) activities.get(activities.size() - 1).get();
    }

    /** Serves stubs/server, launches main and runs the host until menu shows. */
    public menu launch() throws Exception {
        return launch(SERVER);
    }

    public menu launch(File root) throws Exception {
        serve(root);
        start();
        // A non-null, initialized title means menu's layout is loaded.
        pump(() -> menu.mostCurrent != null && menu.mostCurrent._title != null && menu.mostCurrent._title.IsInitialized());
        return menu.mostCurrent;
    }

    /** Launches the app and runs the host until the first track plays. */
    public menu playing() throws Exception {
        menu m = launch();
        pump(() -> starter._mp.IsPlaying());
        return m;
    }

    /** Runs the host until done, or fails after 20 s. */
    public void pump(BooleanSupplier done) {
        // The limit is 20 s of wall time. The 5 ms sleep lets the content server's threads serve.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not get there in time");
            step();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the host for ms of the app's time. */
    public void run(long ms) {
        // Steps are 10 ms, so ms rounds up to a multiple of 10, e.g. 105 gives 11 steps. 0 gives
        // none.
        for (long t = 0; t < ms; t += 10) step();
    }

    /** Idles the main looper for 10 ms of the app's time, then delivers started services and activities. */
    public void step() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Services are delivered before activities, since an activity may rely on a service
        // started in the same step.
        for (Intent i; (i = app.getNextStartedService()) != null; ) startService(i);
        for (Intent i; (i = app.getNextStartedActivity()) != null; ) startActivity(i);
        boolean back = false;
        for (ActivityController<?> c : new ArrayList<>(activities))
            if (c.get().isFinishing()) {
                // A controller already paused by startActivity is not paused again.
                if (!paused.remove(c)) c.pause();
                c.stop().destroy();
                back = activities.remove(c);
            }
        // The activity below a finished one comes back to the front.
        if (back && !activities.isEmpty() && paused.remove(activities.get(activities.size() - 1)))
            activities.get(activities.size() - 1).resume();
    }

    @SuppressWarnings("unchecked")
    public void startService(Intent i) {
        Class<? extends Service> cls = (Class<? extends Service>) load(i);
        ServiceController<?> c = services.get(cls);
        // There is one controller per service class, created once. Later starts only deliver
        // onStartCommand.
        if (c == null) services.put(cls, c = Robolectric.buildService(cls, i).create());
        c.withIntent(i).startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    public void startActivity(Intent i) {
        Class<?> cls = load(i);
        // Intents without a known app class go to external instead of being built.
        if (cls == null) { external.add(i); return; }
        // add returns false for one already paused, which avoids a second pause. Finishing ones
        // are left to step.
        for (ActivityController<?> c : activities) if (!c.get().isFinishing() && paused.add(c)) c.pause();
        activities.add(Robolectric.buildActivity((Class<? extends Activity>) cls, i).setup());
    }

    private static Class<?> load(Intent i) {
        try {
            // Implicit intents, such as a view or a chooser, have no component.
            return i.getComponent() == null ? null : Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The device's media player behind starter's MediaPlayerStreamWrapper. */
    public static MediaPlayer player() throws Exception {
        // The wrapper keeps its MediaPlayer in the private field "mp".
        Field f = MediaPlayerStreamWrapper.class.getDeclaredField("mp");
        f.setAccessible(true);
        return (MediaPlayer) f.get(starter._mp);
    }

    public starter starter() {
        return (starter) services.get(starter.class).get();
    }

    /** The texts shown on an activity's screen, in view order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden and gone views are skipped, with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView t && t.getText().length() > 0) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
}
