/*
 * Checks runtime behaviours the app's jobs rely on, each test starting from the playing app that
 * the Host rule sets up. Tests set module state directly (starter._trackindex, starter._list),
 * call subs, and wait on the visible title with host.pump before asserting. The event test also
 * pauses and resumes menu through its ActivityController.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The B4A runtime rules the jobs rest on: number formats, track index bounds, list files, events. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void timeLabelsRoundToSecondsAndPadThem() throws Exception {
        // Pairs of milliseconds and label: 125600 ms is 125.6 s, rounded to 126 s, so 2:06; 59500
        // rounds up into 1:00, 499 rounds down to 0:00, and 3599999 gives 60:00 with no hours
        // field.
        String[][] cases = {{"125600", "2:06"}, {"0", "0:00"}, {"3599999", "60:00"}, {"59500", "1:00"},
                {"499", "0:00"}, {"61000", "1:01"}, {"600000", "10:00"}};
        for (String[] c : cases) assertEquals(c[0], c[1], menu._converttotimeformat(Integer.parseInt(c[0])));
    }

    @Test
    public void trackIndexStaysWithinTheListAtBothEnds() throws Exception {
        host.playing();
        menu m = menu.mostCurrent;
        starter._trackindex = 3;
        // Clearing the title lets the pump wait for the sub to write it again; a leftover title
        // would end the wait at once.
        m._title.setText("");
        starter._nextmusic();
        host.pump(() -> m._title.getText().length() > 0);
        assertEquals(3, starter._trackindex);
        assertEquals("Night Drive", m._title.getText());
        starter._trackindex = 0;
        m._title.setText("");
        starter._privatmusic();
        host.pump(() -> m._title.getText().length() > 0);
        assertEquals(0, starter._trackindex);
        assertEquals("Morning Light", m._title.getText());
    }

    @Test
    public void trackListFileIsReadLineByLine() throws Exception {
        host.playing();
        File f = new File(Common.File.getDirInternal(), "0.lis");
        // LF with a trailing newline, then CRLF without one: both must give exactly two names,
        // with no empty last entry and no carriage return kept.
        for (String text : new String[] {"Blue Sky Song\nOld Town\n", "Blue Sky Song\r\nOld Town"}) {
            Files.write(f.toPath(), text.getBytes("UTF-8"));
            starter._mylist();
            assertEquals(2, starter._list.getSize());
            assertEquals("Blue Sky Song", starter._list.Get(0));
            assertEquals("Old Town", starter._list.Get(1));
        }
    }

    @Test
    public void eventsReachOnlyRunningModulesReturnResultsAndSurfaceErrors() throws Exception {
        host.playing();
        menu m = menu.mostCurrent;
        ActivityController<?> c = host.activities.stream().filter(a -> a.get() == m).findFirst().get();
        assertNull(Common.CallSubNew(starter.processBA, menu.class, "nosuchsub"));
        // The zero byte ends the text, so only 65 and 66 become "AB"; the lower-case name in the
        // next call must reach the same sub.
        assertEquals("AB", starter.processBA.raiseEvent(null, "ConvertBytesToString", new byte[] {65, 66, 0, 67}, 4));
        // A length of 3 decodes only C3 A9 (UTF-8 for é) and 65, giving "éA".
        assertEquals("\u00e9A", starter.processBA.raiseEvent(null, "convertbytestostring",
                new byte[] {(byte) 0xC3, (byte) 0xA9, 65, 66}, 3));
        starter._trackindex = 99;
        // Index 99 is past the list, and the sub's exception must reach the caller unwrapped.
        assertThrows(IndexOutOfBoundsException.class, () -> Common.CallSubNew(menu.processBA, starter.class, "titile"));
        starter._trackindex = 2;
        c.pause();
        m._title.setText("x");
        // While menu is paused the call returns null and the title keeps "x".
        assertNull(Common.CallSubNew(starter.processBA, menu.class, "titile"));
        assertEquals("x", m._title.getText());
        c.resume();
        host.step();
        assertEquals("", Common.CallSubNew(starter.processBA, menu.class, "titile"));
        assertEquals("Desert Wind", m._title.getText());
    }
}
