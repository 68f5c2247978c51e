/*
 * Covers main's start-up downloads. On a fresh install the files arrive and menu opens with its
 * list. With the server down, the splash shows a failure and its refresh button; once host.serve
 * brings the server back, a click opens menu and finishes the splash.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;

import android.view.View;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main: the downloads at the start, their failure and refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void freshInstallDownloadsTheFilesAndOpensMenuWithTheTrackList() throws Exception {
        menu m = host.launch();
        for (String f : new String[] {"l.txt", "ll.txt", "0.lis", "tt2.lis", "tt0.lis", "tt1.lis"})
            assertTrue(f, new File(m.getFilesDir(), f).isFile());
        // One row per track: four views in the scroll panel.
        assertEquals(4, m._scrollview1.getPanel().getNumberOfViews());
        assertTrue(Host.texts(m).contains("Night Drive"));
        assertTrue(host.activities.stream().noneMatch(c -> c.get() instanceof main));
    }

    @Test
    public void withTheServerDownTheSplashSaysSoAndRefreshOpensMenuOnceItIsUp() throws Exception {
        main splash = host.start();
        host.pump(() -> splash._refresh != null && splash._refresh.getObject().getVisibility() == View.VISIBLE);
        View refresh = splash._refresh.getObject();
        assertTrue(splash._loading.getText().startsWith("Download failed"));
        assertNull(menu.mostCurrent);

        host.serve(Host.SERVER);
        refresh.performClick();
        // The click hides the button at once, before the new download finishes.
        assertNotEquals(View.VISIBLE, refresh.getVisibility());
        host.pump(() -> menu.mostCurrent != null && menu.mostCurrent._title.IsInitialized());
        assertTrue(splash.isFinishing());
        assertEquals("Morning Light", menu.mostCurrent._title.getText());
    }
}
