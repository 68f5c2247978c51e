package com.solmeza.kaya;

import static org.junit.Assert.*;

import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kayastubs.ContentServer;

/** main: the downloads at the start, their failure and refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void freshInstallDownloadsTheFilesAndOpensMenuWithTheTrackList() throws Exception {
        Host host = new Host();
        ContentServer.start(Host.SERVER, Host.serverPort());
        menu m = host.launch();
        for (String f : new String[] {"l.txt", "ll.txt", "0.lis", "tt2.lis", "tt0.lis", "tt1.lis"})
            assertTrue(f, new File(m.getFilesDir(), f).isFile());
        assertEquals(4, m._scrollview1.getPanel().getNumberOfViews());
        assertTrue(Host.texts(m).contains("Night Drive"));
        assertTrue(host.activities.stream().noneMatch(c -> c.get() instanceof main));
    }

    @Test
    public void withTheServerDownTheSplashSaysSoAndRefreshOpensMenuOnceItIsUp() throws Exception {
        Host host = new Host();
        main splash = host.start();
        host.pump(() -> splash._refresh != null && splash._refresh.getObject().getVisibility() == View.VISIBLE);
        View refresh = splash._refresh.getObject();
        assertTrue(splash._loading.getText().startsWith("Download failed"));
        assertNull(menu.mostCurrent);

        ContentServer.start(Host.SERVER, Host.serverPort());
        refresh.performClick();
        assertNotEquals(View.VISIBLE, refresh.getVisibility());
        host.pump(() -> menu.mostCurrent != null && menu.mostCurrent._title.IsInitialized());
        assertTrue(splash.isFinishing());
        assertEquals("Morning Light", menu.mostCurrent._title.getText());
    }
}
