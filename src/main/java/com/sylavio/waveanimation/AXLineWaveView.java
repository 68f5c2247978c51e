/*
 * Draws the line waves frame by frame. Each onDraw eases level toward the set amplitude, moves the
 * state cross-fade on, and updates the states in use. It then fills each wave's path once per
 * visible state and posts the next frame while the view is shown. States are kept by id in a map
 * and chosen with setState, and setAmplitude only sets the target that onDraw eases toward.
 */
package com.sylavio.waveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Horizontal line waves across the view's width (the added waves behind, then the main wave), filled with the
 * current line state's shader (cross-faded from the previous state), rising with the amplitude.
 */
public class AXLineWaveView extends View {
    private final List<AXLineWaveDrawable> waves = new ArrayList<>();
    private final Map<Integer, AXLineWeavingState> states = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AXLineWeavingState current, previous;
    private AXLineWaveDrawable mainWave;
    private boolean mainWaveEnabled = true;
    /**
     * amplitude and level run from 0 to 1, and a stateProgress of 1 means no cross-fade is
     * running.
     */
    private float amplitude, level, amplitudeSpeed = 0.002f, mainWaveHeight, stateProgress = 1;
    private int maxAlpha = 255;
    private long lastTime;

    public AXLineWaveView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the main wave rests 24 px above the bottom, and at full amplitude its 8
        // points rise by up to 16 px more.
        mainWaveHeight = 12 * density;
        mainWave = new AXLineWaveDrawable(8, 8 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The step is capped at 100 ms and is 16 ms on the first frame, so a long pause does not
        // make the animation jump.
        long dt = lastTime == 0 ? 16 : Math.min(now - lastTime, 100);
        lastTime = now;
        // With the default speed and 16 ms frames, level moves 0.032 per frame, so going from 0 to
        // 1 takes 500 ms.
        level = AXWaveView.approach(level, amplitude, amplitudeSpeed * dt);
        stateProgress = Math.min(1, stateProgress + dt / 300f);
        float width = getWidth(), height = getHeight();
        for (AXLineWeavingState s : new AXLineWeavingState[]{stateProgress < 1 ? previous : null, current}) {
            if (s == null) continue;
            // A state with no size yet is sized to the whole view at (0,0) on first use.
            if (s.width == 0) s.setSize(0, 0, width, height);
            s.update(dt, level);
        }
        if (current == null || current.supportWaves) {
            // Added waves are drawn behind the main wave at half the maximum alpha.
            for (AXLineWaveDrawable w : waves) draw(canvas, w, width, height, maxAlpha / 2f);
        }
        if (mainWaveEnabled && mainWave != null) draw(canvas, mainWave, width, height, maxAlpha);
        // Once the view is hidden the loop stops; the invalidate in setState is one call that
        // starts drawing again.
        if (isShown()) postInvalidateOnAnimation();
    }

    private void draw(Canvas canvas, AXLineWaveDrawable wave, float width, float height, float alpha) {
        wave.update(level, mainWaveHeight);
        wave.updateLine(width, height);
        if (previous != null && stateProgress < 1) fill(canvas, wave, previous, alpha * (1 - stateProgress));
        if (current != null) fill(canvas, wave, current, alpha * stateProgress);
    }

    private void fill(Canvas canvas, AXLineWaveDrawable wave, AXLineWeavingState state, float alpha) {
        // A state without a shader draws nothing.
        if (state.shader == null) return;
        paint.setShader(state.shader);
        paint.setAlpha((int) alpha);
        canvas.drawPath(wave.path, paint);
    }

    public void addWaveDrawable(AXLineWaveDrawable waveDrawable) { waves.add(waveDrawable); }
    public void removeWaveDrawable(AXLineWaveDrawable waveDrawable) { waves.remove(waveDrawable); }
    public void removeWaveDrawable(int index) { waves.remove(index); }
    public List<AXLineWaveDrawable> getAllWaveDrawables() { return waves; }
    public void addState(int id, AXLineWeavingState state) { states.put(id, state); }
    public void removeState(int id) { states.remove(id); }
    public Map<Integer, AXLineWeavingState> getAllWeavingStates() { return states; }
    public AXLineWeavingState getState(int id) { return states.get(id); }
    public AXLineWeavingState getCurrentState() { return current; }
    public AXLineWeavingState getPreviousState() { return previous; }
    public void setState(int id) { setState(states.get(id)); }

    /** Makes state the current one; the current one becomes the previous and fades out. */
    public void setState(AXLineWeavingState state) {
        if (state == current) return;
        previous = current;
        current = state;
        // With no previous state the new one shows at once; otherwise it fades in over 300 ms.
        stateProgress = previous == null ? 1 : 0;
        invalidate();
    }

    /** Amplitude from 0 to 8500; the waves ease toward it at amplitudeSpeed (fraction of the range per ms). */
    public void setAmplitude(float amplitude) {
        // An input of 4250 gives 0.5, a negative input gives 0, and anything above 8500 gives 1.
        this.amplitude = Math.max(0, Math.min(amplitude, AXWaveView.MAX_AMPLITUDE)) / AXWaveView.MAX_AMPLITUDE;
    }
    public float getAmplitude() { return amplitude * AXWaveView.MAX_AMPLITUDE; }
    public int getMaxAlpha() { return maxAlpha; }
    public void setMaxAlpha(int maxAlpha) { this.maxAlpha = maxAlpha; }
    public float getAmplitudeSpeed() { return amplitudeSpeed; }
    public void setAmplitudeSpeed(float amplitudeSpeed) { this.amplitudeSpeed = amplitudeSpeed; }
    public boolean isMainWaveEnabled() { return mainWaveEnabled; }
    public void setMainWaveEnabled(boolean mainWaveEnabled) { this.mainWaveEnabled = mainWaveEnabled; }
    public AXLineWaveDrawable getMainWave() { return mainWave; }
    public void setMainWave(AXLineWaveDrawable mainWave) { this.mainWave = mainWave; }
    public float getMainWaveHeight() { return mainWaveHeight; }
    public void setMainWaveHeight(float mainWaveHeight) { this.mainWaveHeight = mainWaveHeight; }
}
