/*
 * Drives menu through the Host rule against the stub content server and checks the ad features:
 * the image ad and its badge, the banner that can take the ad panel, the interstitial that mutes
 * the player, the track download behind the download button, the denied storage permission, rate,
 * share, the exit prompt and the ads page. Each test launches a fresh app, pumps the main looper
 * until a condition holds, and takes its expected titles, package ids and bytes from the files
 * under Host.SERVER rather than from literals.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

/** menu's ads, download, rate, share and exit; the ads page. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Prefix of every store page the app opens; each test appends a package id read from a server
     * file or the app's own id.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Permission menu asks for at launch; Host grants it before each test, and one test denies it
     * instead.
     */
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    @Rule
    public final Host host = new Host();

    /**
     * Posts the click instead of doing it now, so it can be called before the action that shows
     * the dialog; it runs on the next looper idle, once that dialog is the latest, and button is
     * one of DialogInterface's BUTTON_ constants.
     */
    static void answer(int button) {
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
    }

    /**
     * One step delivers the pending start into host.external; the last entry must be a VIEW
     * intent, and an empty list throws.
     */
    static String lastUrl(Host h) {
        h.step();
        Intent i = h.external.get(h.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    /**
     * Left volume of the real player behind starter._mp, read from its Robolectric shadow.
     */
    static float volume() throws Exception {
        return shadowOf(Host.player()).getLeftVolume();
    }

    /**
     * Reads a stub server file by lines, so expectations follow whatever the server serves.
     */
    static List<String> serverLines(String f) throws Exception {
        return Files.readAllLines(new File(Host.SERVER, f).toPath());
    }

    @Test
    public void imageAdShowsWithItsBadgeAndOpensTheStorePage() throws Exception {
        menu m = host.launch();
        host.pump(() -> m._lbl.IsInitialized() && m._add.getObject().getVisibility() == View.VISIBLE);
        // The ad image is saved as 0.jpg in the files dir before it is shown.
        assertTrue(new File(m.getFilesDir(), "0.jpg").isFile());
        assertNotNull(m._add.getObject().getDrawable());
        assertEquals("Ad", m._lbl.getText());
        // The badge shares the image's parent, and the ad panel holds no banner yet.
        assertSame(m._add.getObject().getParent(), m._lbl.getObject().getParent());
        assertEquals(0, m._pnlad.getObject().getChildCount());
        m._add.getObject().performClick();
        // The first line of a/7.txt is the package id the image ad links to.
        assertEquals(STORE + serverLines("a/7.txt").get(0), lastUrl(host));
        // After the click the banner fills the ad panel and the badge is detached.
        host.pump(() -> m._pnlad.getObject().getChildCount() == 1);
        assertSame(m._adview1.getObject(), m._pnlad.getObject().getChildAt(0));
        assertNull(m._lbl.getObject().getParent());
    }

    @Test
    public void bannerShowsWhenTt0SaysSo() throws Exception {
        // Copies the whole server tree so editing tt0.lis leaves stubs/server unchanged for other
        // tests; walk yields the root first and parents before children, so each directory exists
        // before files are copied into it.
        Path src = Host.SERVER.toPath(), dst = Files.createTempDirectory("server");
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t);
            }
        }
        List<String> tt0 = serverLines("tt0.lis");
        // Setting the third line of tt0.lis to 0 is what makes menu show the banner.
        tt0.set(2, "0");
        Files.write(dst.resolve("tt0.lis"), tt0);
        menu m = host.launch(dst.toFile());
        host.pump(() -> m._pnlad.getObject().getChildCount() == 1);
        assertSame(m._adview1.getObject(), m._pnlad.getObject().getChildAt(0));
        // Waits until the image has been fetched anyway, then checks the image ad and badge were
        // never attached.
        host.pump(() -> new File(m.getFilesDir(), "0.jpg").isFile());
        assertNull(m._add.getObject().getParent());
        assertFalse(m._lbl.IsInitialized());
    }

    @Test
    public void interstitialMutesThePlayerWhileItIsUp() throws Exception {
        menu m = host.playing();
        starter._mp.SetVolume(1, 1); // a device's player starts at full volume, Robolectric's at 0
        // The play click brings up the interstitial activity on top of menu.
        m._play.getObject().performClick();
        host.pump(() -> top() instanceof AdViewWrapper.AdActivity);
        assertTrue(starter._mp.IsPlaying());
        assertEquals(0f, volume(), 0);
        // menu.mostCurrent stays null while the ad covers menu.
        assertNull(menu.mostCurrent);
        ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the ad's content closes it; step resumes menu, and 100 ms more bring the volume
        // back to full.
        host.pump(() -> menu.mostCurrent == m);
        host.run(100);
        assertEquals(1f, volume(), 0);
    }

    /**
     * The activity Host started last, which is the one in front.
     */
    Activity top() {
        return host.activities.get(host.activities.size() - 1).get();
    }

    @Test
    public void showVideoDownloadsTheTrackAndCancelDoesNot() throws Exception {
        menu m = host.launch();
        File music = new File(Environment.getExternalStorageDirectory(), "Music/Kaya");
        File eight = new File(m.getFilesDir(), "8.txt");
        // Waits for an enabled download button, a fetched 8.txt and a visible image ad, so the
        // download starts from a loaded state.
        host.pump(() -> m._dl.getObject().getVisibility() == View.VISIBLE && m._dl.getObject().isEnabled()
                && eight.isFile() && m._add.getObject().getVisibility() == View.VISIBLE);
        // Neutral cancels the prompt, so nothing appears in Music/Kaya after 300 ms.
        answer(DialogInterface.BUTTON_NEUTRAL);
        m._dl.getObject().performClick();
        host.run(300);
        assertFalse(music.exists());
        answer(DialogInterface.BUTTON_POSITIVE);
        m._dl.getObject().performClick();
        host.pump(() -> Host.texts(m).contains("Saved"));
        // The saved file is named after the first line of tt2.lis and holds the bytes of m/0.mp3.
        File mp3 = new File(music, serverLines("tt2.lis").get(0) + ".mp3");
        assertArrayEquals(Files.readAllBytes(new File(Host.SERVER, "m/0.mp3").toPath()), Files.readAllBytes(mp3.toPath()));
        // One download disables the button, and 8.txt then matches the server's a/8.txt.
        assertFalse(m._dl.getObject().isEnabled());
        assertArrayEquals(Files.readAllBytes(new File(Host.SERVER, "a/8.txt").toPath()), Files.readAllBytes(eight.toPath()));
    }

    @Test
    public void deniedStoragePermissionWarnsAndLoadsNoRewardedAd() throws Exception {
        // Denied before launch, so menu's own request is the one recorded.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        menu m = host.launch();
        ShadowActivity.PermissionsRequest r = shadowOf(m).getLastRequestedPermission();
        assertEquals(STORAGE, r.requestedPermissions[0]);
        // The test delivers the denial to menu itself, using the recorded request code.
        m.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        host.pump(() -> menu._dlcount == 1);
        assertEquals("Access is required for application features.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        host.pump(() -> starter._mp.IsPlaying());
        // Even with music playing and 300 ms more, no rewarded ad is loaded and the download
        // button stays disabled.
        host.run(300);
        assertFalse(m._adreward.IsInitialized());
        assertFalse(m._dl.getObject().isEnabled());
    }

    @Test
    public void rateAndShareStartTheirIntents() throws Exception {
        menu m = host.launch();
        // An up touch on the star panel opens the app's own store page.
        m._pnlstar.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(STORE + "com.solmeza.kaya", lastUrl(host));
        m._share.getObject().performClick();
        // Sharing goes through a chooser, delivered by this step.
        host.step();
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped SEND intent carries the same store link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE + "com.solmeza.kaya", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyAsksBeforeExiting() throws Exception {
        menu m = host.launch();
        // Kept to check with ShadowProcess whether the exit killed this process.
        int pid = android.os.Process.myPid();
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Neutral keeps the app: menu does not finish and the process lives.
        answer(DialogInterface.BUTTON_NEUTRAL);
        host.run(100);
        assertEquals("Do you want to exit the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(m.isFinishing());
        assertFalse(ShadowProcess.wasKilled(pid));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Positive finishes menu and kills the process.
        answer(DialogInterface.BUTTON_POSITIVE);
        host.run(100);
        assertTrue(m.isFinishing());
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void adsPageListsTheRowsOfFiveTxtAndOpensEachPackage() throws Exception {
        menu m = host.launch();
        // Waits for 7.txt before opening the ads page.
        host.pump(() -> new File(m.getFilesDir(), "7.txt").isFile());
        m._lblad.getObject().performClick();
        host.pump(() -> ads.mostCurrent != null && ads.mostCurrent._scrollads != null);
        ads a = ads.mostCurrent;
        ViewGroup rows = a._scrollads.getPanel().getObject();
        // a/5.txt gives one row title per line, and a/6.txt the package id at the same index.
        List<String> titles = serverLines("a/5.txt"), ids = serverLines("a/6.txt");
        assertEquals(titles.size(), rows.getChildCount());
        for (int i = 0; i < titles.size(); i++) {
            View row = ((ViewGroup) rows.getChildAt(i)).findViewById(R.id.pnllistm);
            assertEquals(titles.get(i), ((TextView) row.findViewById(R.id.label22)).getText().toString());
            row.performClick();
            assertEquals(STORE + ids.get(i), lastUrl(host));
        }
        // The lblads label closes the ads page.
        a.findViewById(R.id.lblads).performClick();
        assertTrue(a.isFinishing());
    }
}
