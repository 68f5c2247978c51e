/*
 * Runs the app to the playing menu and lets it play a further second. It then prints the on-screen
 * texts and the active notifications and saves a PNG of the window to target/screen.png. The only
 * assertion is that a notification is active.
 */
package com.solmeza.kaya;

import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.notification.StatusBarNotification;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;


/** The README's start command (mvn -B test -Pstart): runs the app as Android would, until menu shows and plays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final Host host = new Host();

    @Test
    public void start() throws Exception {
        // Sends Android log output to standard output, so the app's log lines appear alongside the
        // printed report.
        ShadowLog.stream = System.out;
        menu m = host.playing();
        host.run(1000);
        System.out.println("== Texts on screen ==");
        for (String t : Host.texts(m)) System.out.println(t);
        NotificationManager nm = m.getSystemService(NotificationManager.class);
        System.out.println("== Notifications ==");
        // The title printed is starter._name, not a value read from the notification itself.
        for (StatusBarNotification n : nm.getActiveNotifications())
            System.out.println("#" + n.getId() + " ongoing=" + n.isOngoing() + " channel=" + n.getNotification().getChannelId() + " title=" + starter._name);
        View screen = m.getWindow().getDecorView();
        // Native graphics mode makes this draw real pixels into a bitmap sized to the window's
        // decor view.
        Bitmap bmp = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        assertTrue(nm.getActiveNotifications().length > 0);
    }
}
