package com.solmeza.kaya;

import static org.junit.Assert.*;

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
        File dir = m.getFilesDir();
        for (String f : new String[] {"l.txt", "ll.txt", "0.lis", "tt2.lis", "tt0.lis", "tt1.lis"})
            assertTrue(f, new File(dir, f).isFile());
        assertEquals(4, m._scrollview1.getPanel().getNumberOfViews());
        assertTrue(Host.texts(m).contains("Night Drive"));
        assertNull(main.mostCurrent);
    }
}
