/*
 * Launches the app and checks menu's wave view while a track plays. The wave is visible in state
 * 2, and over 40 hand-drawn frames its target and start points stay near 0.25 and 0.75 while the
 * bitmap gets painted. A tap on the wave pauses playback, shows the play button and hides the
 * wave.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sylavio.waveanimation.AXWaveView;
import com.sylavio.waveanimation.AXWeavingState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** menu's wave view while a track plays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void playingShowsTheAnimatedWaveAndATapPauses() throws Exception {
        menu m = host.launch();
        AXWaveView wave = m._waveview.getObject();
        // Waits until both playback and the wave's current state are set.
        host.pump(() -> starter._mp.IsPlaying() && wave.getCurrentState() != null);
        AXWeavingState s = wave.getCurrentState();
        assertEquals(View.VISIBLE, wave.getVisibility());
        assertEquals(2, s.getState());
        // Robolectric draws no frames: draw them, 100 ms apart, for more than a cycle (1.5..3 s).
        Bitmap b = Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888);
        // 40 frames at 100 ms span 4 s, more than the 1.5 to 3 s cycle.
        for (int i = 0; i < 40; i++) {
            wave.draw(new Canvas(b));
            host.run(100);
            assertEquals(0.25, s.targetX, 0.05);
            assertEquals(0.75, s.targetY, 0.05);
        }
        assertEquals(0.25, s.startX, 0.05);
        // A non-zero centre pixel means the wave painted over the transparent bitmap.
        assertNotEquals(0, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        wave.performClick();
        assertFalse(starter._mp.IsPlaying());
        assertTrue(m._play.getObject().isShown());
        assertNotEquals(View.VISIBLE, wave.getVisibility());
    }
}
