/*
 * Checks the starter service once the Host rule has the app playing: its foreground notification,
 * the notification's buttons, track end with and without repeat, audio focus changes and task
 * removal. Notification views are rebuilt from the active notification's RemoteViews on each read,
 * so every assertion sees the latest update. Clicks are followed by host.step, and changes that
 * need playback are awaited with host.pump on starter._trackindex and starter._mp.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;


/** starter: the streamed player, its ongoing notification and its buttons, audio focus, task removal. */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    @Rule
    public final Host host = new Host();
    private menu m;

    @Before
    public void start() throws Exception {
        m = host.playing();
    }

    @Test
    public void starterRunsInTheForegroundWithAnOngoingNotificationOfTheTitle() {
        // The last id the service passed to startForeground must be 1.
        assertEquals(1, shadowOf(host.starter()).getLastForegroundNotificationId());
        StatusBarNotification[] active = nm().getActiveNotifications();
        assertEquals(1, active.length);
        Notification n = active[0].getNotification();
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("MyChannelId1", n.getChannelId());
        // Both the collapsed view and the big view carry the current title; R.id.test in the big
        // view carries the app name.
        assertEquals("Morning Light", text(view(n.contentView), R.id.text));
        assertEquals("Morning Light", text(big(), R.id.text));
        assertEquals("Kaya", text(big(), R.id.test));
    }

    @Test
    public void notificationButtonsChangeTheTrackAndPauseOrResume() {
        // The play button's bitmap while playing is kept, so that it can be compared after each
        // toggle.
        Bitmap pause = image(big());
        click(R.id.next);
        host.pump(() -> starter._trackindex == 1 && starter._mp.IsPlaying());
        assertEquals("River Song", text(big(), R.id.text));
        assertEquals("River Song", m._title.getText());
        click(R.id.prv);
        host.pump(() -> starter._trackindex == 0 && starter._mp.IsPlaying());
        assertEquals("Morning Light", text(big(), R.id.text));
        click(R.id.play);
        host.pump(() -> !starter._mp.IsPlaying());
        // When paused the button shows a different bitmap; when resumed it matches the first
        // again, and the toggles leave the track index unchanged.
        assertFalse(pause.sameAs(image(big())));
        click(R.id.play);
        host.pump(() -> starter._mp.IsPlaying());
        assertTrue(pause.sameAs(image(big())));
        assertEquals(0, starter._trackindex);
    }

    @Test
    public void trackEndLoadsTheNextOneOrRepeatsItWhenRepeatIsOn() throws Exception {
        // With repeat off, running past the end of track 0 moves to track 1 and plays it.
        toEnd();
        host.pump(() -> starter._trackindex == 1 && starter._mp.IsPlaying());
        assertEquals("River Song", text(big(), R.id.text));
        // Clicking menu's repeat button before the second end makes the same track start again.
        m._reap1.getObject().performClick();
        toEnd();
        assertEquals(1, starter._trackindex);
        assertTrue(starter._mp.IsPlaying());
        // toEnd seeks to 500 ms before the end and runs 1000 ms, so a position under 2000 ms shows
        // that the track restarted rather than continued.
        assertTrue(Host.player().getCurrentPosition() < 2000);
    }

    @Test
    public void losingAudioFocusMutesThePlayerAndRegainingItUnmutes() throws Exception {
        AudioManager.OnAudioFocusChangeListener l = shadowOf(ctx.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        MediaPlayer p = Host.player();
        // Full volume comes first, so each loss must bring both channels to 0 and each gain must
        // restore 1.
        p.setVolume(1, 1);
        for (int change : new int[] {AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_GAIN}) {
            l.onAudioFocusChange(change);
            host.step();
            // AUDIOFOCUS_GAIN is 1 while both losses are negative (-2 transient, -1 full), so the
            // sign of the change picks the expected volume.
            assertEquals(change > 0 ? 1f : 0f, shadowOf(p).getLeftVolume(), 0);
            assertEquals(change > 0 ? 1f : 0f, shadowOf(p).getRightVolume(), 0);
        }
    }

    @Test
    public void removingTheTaskCancelsTheNotificationStopsThePlayerAndEndsTheProcess() throws Exception {
        MediaPlayer p = Host.player();
        // Calls the service's task-removed callback directly, with an empty intent.
        host.starter().onTaskRemoved(new Intent());
        assertEquals(0, nm().getActiveNotifications().length);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(p).getState());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private NotificationManager nm() {
        return ctx.getSystemService(NotificationManager.class);
    }

    private View view(RemoteViews rv) {
        // RemoteViews.apply inflates the layout under a FrameLayout parent, giving real views to
        // search by id.
        return rv.apply(ctx, new FrameLayout(ctx));
    }

    private View big() {
        return view(nm().getActiveNotifications()[0].getNotification().bigContentView);
    }

    private void click(int id) {
        // host.step after the click gives the app a turn to handle it before the caller's checks.
        big().findViewById(id).performClick();
        host.step();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Bitmap image(View v) {
        return ((BitmapDrawable) ((ImageView) v.findViewById(R.id.play)).getDrawable()).getBitmap();
    }

    private void toEnd() throws Exception {
        // Seeks to 500 ms before Host.TRACK_MS and runs 1000 ms, so playback crosses the end by
        // about 500 ms.
        Host.player().seekTo(Host.TRACK_MS - 500);
        host.run(1000);
    }
}
