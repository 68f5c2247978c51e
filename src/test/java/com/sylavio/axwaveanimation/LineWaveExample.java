/*
 * Builds a line wave view by hand, with one state and one line drawable. It draws a single frame
 * at full amplitude into a 400 by 200 bitmap, checks how much of it the wave coloured, and saves
 * the frame as target/linewave.png.
 */
package com.sylavio.axwaveanimation;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import com.sylavio.waveanimation.AXWaveView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The wave library's example (README, mvn test -Pexample): one line wave frame, saved as target/linewave.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineWaveExample {
    @Test
    public void drawsTheLineWave() throws Exception {
        // A BA with no layout and no process BA acts as its own process BA.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.example", "com.example.main");
        AXLineWaveView wave = new AXLineWaveView();
        wave.Initialize(ba);
        AXLineWeavingState state = new AXLineWeavingState();
        state.Initialize3(1, AXWaveView.createLinearShader(400, 0xffd54141, 0xfff76e7e, 0xff4a90e2));
        wave.AddState(1, state.getObject());
        wave.SetState(1);
        AXLineWaveDrawable line = new AXLineWaveDrawable();
        line.Initialize(8, 80, ba, "line");
        wave.AddWaveDrawable(line.getObject());
        wave.setAmplitudeSpeed(1);
        wave.setAmplitude(wave.getMAX_AMPLITUDE());

        View v = wave.getObject();
        // The view belongs to no window, so it is measured and laid out by hand at exactly 400 by
        // 200 before drawing.
        v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 400, 200);
        Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        v.draw(new Canvas(b));
        int coloured = 0;
        // White has equal red and blue, while each gradient colour differs (d5/41, f7/7e, 4a/e2 as
        // red/blue), so counting pixels where red != blue counts wave pixels.
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 200; y++)
                if (Color.red(b.getPixel(x, y)) != Color.blue(b.getPixel(x, y))) coloured++;
        // The count must fall between 8000 and 60000 of the 80000 pixels, 10% to 75% of the
        // bitmap.
        assertTrue(coloured > 400 * 20 && coloured < 400 * 150);
        try (FileOutputStream out = new FileOutputStream("target/linewave.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
