/*
 * Draws the circular waves. Each onDraw calls findShaderSize, which eases level, pressed and
 * removeProgress toward their targets, moves the state cross-fade on and advances the states and
 * blobs. onDraw then scales each blob's path around the centre, fills it with the visible states'
 * shaders, and adds the optional circle and the remove marker on top. The shared path field holds
 * the shape being filled, so fill draws whatever onDraw put there last. Drawing repeats while the
 * view is shown.
 */
package com.sylavio.waveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Circular animated blobs around the view's centre, filled with the current weaving state's shader
 * (cross-faded from the previous state), growing with the amplitude.
 */
public class AXWaveView extends View {
    /**
     * Top of the raw amplitude range; setAmplitude divides by it to get a value from 0 to 1.
     */
    static final float MAX_AMPLITUDE = 8500f;
    private final List<AXWaveDrawable> waves = new ArrayList<>();
    private final Map<Integer, AXWeavingState> states = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Matrix pathMatrix = new Matrix(), removeMatrix = new Matrix();
    private AXWeavingState current, previous;
    /**
     * level eases toward the larger of amplitude and pinnedProgress, so pinnedProgress acts as a
     * floor on the 0..1 scale.
     */
    private float amplitude, level, amplitudeSpeed = 0.002f, speedScale = 1, circleRadius, pinnedProgress;
    private float pressed, stateProgress = 1, removeProgress, prepareToRemoveAngle;
    private int maxAlpha = 255, prepareToRemoveColor = Color.RED, prepareToRemoveSize;
    private boolean pressedState, circleEnabled, preparingToRemove, prepareToRemoveWaveEnabled = true;
    private Interpolator interpolator = new LinearInterpolator();
    private Shader prepareToRemoveShader;
    private long lastTime;

    public AXWaveView(Context context) {
        super(context);
        prepareToRemoveSize = (int) (64 * getResources().getDisplayMetrics().density);
        // Two default blobs with 9 and 12 points; the first one added is drawn largest.
        addWaveDrawable(new AXWaveDrawable(9));
        addWaveDrawable(new AXWaveDrawable(12));
    }

    /**
     * Moves value toward target by step without passing it: approach(0.2, 0.5, 0.1) is 0.3, and
     * approach(0.45, 0.5, 0.1) is 0.5.
     */
    static float approach(float value, float target, float step) {
        return value < target ? Math.min(target, value + step) : Math.max(target, value - step);
    }

    /** Advances the animation by the time elapsed since the last frame; returns the size the states' shaders cover. */
    public int findShaderSize() {
        long now = SystemClock.uptimeMillis();
        long dt = lastTime == 0 ? 16 : Math.min(now - lastTime, 100);
        lastTime = now;
        level = approach(level, Math.max(amplitude, pinnedProgress), amplitudeSpeed * dt);
        // Going from 0 to 1 takes 150 ms for a full press and 200 ms for the remove marker.
        pressed = approach(pressed, pressedState ? 1 : 0, dt / 150f);
        removeProgress = approach(removeProgress, preparingToRemove ? 1 : 0, dt / 200f);
        stateProgress = Math.min(1, stateProgress + dt / 300f);
        // Uses the larger side: a 300×200 view gives 300, and a state without a size becomes a
        // 300×300 square.
        int size = Math.max(getWidth(), getHeight());
        for (AXWeavingState s : new AXWeavingState[]{stateProgress < 1 ? previous : null, current}) {
            if (s == null) continue;
            if (s.width == 0) s.width = s.height = size;
            s.update(dt, level);
        }
        // speedScale speeds up or slows down only the blobs, not the states.
        for (AXWaveDrawable w : waves) w.update(dt * speedScale, level);
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        findShaderSize();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = Math.min(cx, cy);
        // With the linear interpolator, grow runs from 0.55 at level 0 to 0.92 at level 1, and a
        // full press multiplies it by 1.08.
        float grow = (0.55f + 0.37f * interpolator.getInterpolation(level)) * (1 + 0.08f * pressed);
        // Unless the remove wave is enabled, the waves fade out as the remove marker grows.
        float alpha = maxAlpha * (prepareToRemoveWaveEnabled ? 1 : 1 - removeProgress);
        for (int i = 0; i < waves.size(); i++) {
            AXWaveDrawable w = waves.get(i);
            // Maps the blob's max radius to a fraction of the half-size, 15% less for each later
            // blob: with half 100, grow 0.92 and max radius 60, blob 1 gets s = 100 × 0.85 × 0.92
            // / 60 ≈ 1.30.
            float s = half * (1 - 0.15f * i) * grow / w.getMaxRadius();
            pathMatrix.setScale(s, s);
            pathMatrix.postTranslate(cx, cy);
            w.path.transform(pathMatrix, path);
            // Later blobs are more opaque: with two blobs, they get 1/3 and 2/3 of alpha.
            fill(canvas, alpha * (i + 1) / (waves.size() + 1));
        }
        // The circle is filled at the full maxAlpha and is not faded by removeProgress.
        if (circleEnabled && circleRadius > 0) {
            path.reset();
            path.addCircle(cx, cy, circleRadius, Path.Direction.CW);
            fill(canvas, maxAlpha);
        }
        if (removeProgress > 0) {
            // The marker's radius grows to half its size: a size of 64 dp gives a radius of 32 dp
            // at full progress.
            float r = prepareToRemoveSize / 2f * removeProgress;
            paint.setShader(null);
            paint.setColor(prepareToRemoveColor);
            // The colour's own alpha is scaled by progress, e.g. 255 at half progress gives 127.
            paint.setAlpha((int) (Color.alpha(prepareToRemoveColor) * removeProgress));
            canvas.drawCircle(cx, cy, r, paint);
            if (prepareToRemoveShader != null) {
                // The remove shader starts at the circle's left edge and is then turned by
                // prepareToRemoveAngle around the centre.
                removeMatrix.setTranslate(cx - r, cy);
                removeMatrix.postRotate(prepareToRemoveAngle, cx, cy);
                prepareToRemoveShader.setLocalMatrix(removeMatrix);
                paint.setShader(prepareToRemoveShader);
                canvas.drawCircle(cx, cy, r, paint);
            }
        }
        if (isShown()) postInvalidateOnAnimation();
    }

    private void fill(Canvas canvas, float alpha) {
        // During a cross-fade the same path is filled twice, with the previous state fading out as
        // the current one fades in.
        if (previous != null && stateProgress < 1) fill(canvas, previous, alpha * (1 - stateProgress));
        if (current != null) fill(canvas, current, alpha * stateProgress);
    }

    private void fill(Canvas canvas, AXWeavingState state, float alpha) {
        if (state.shader == null) return;
        paint.setShader(state.shader);
        // The cast truncates, so 255 × 0.5 draws at 127.
        paint.setAlpha((int) alpha);
        canvas.drawPath(path, paint);
    }

    public void setPressedState(boolean pressedState) { this.pressedState = pressedState; }
    public void setPinnedProgress(float pinnedProgress) { this.pinnedProgress = pinnedProgress; }
    public void addWaveDrawable(AXWaveDrawable waveDrawable) { waves.add(waveDrawable); }
    public void removeWaveDrawable(AXWaveDrawable waveDrawable) { waves.remove(waveDrawable); }
    public void removeWaveDrawable(int index) { waves.remove(index); }
    public List<AXWaveDrawable> getAllWaveDrawables() { return waves; }
    public void addState(int id, AXWeavingState state) { states.put(id, state); }
    public void removeState(int id) { states.remove(id); }
    public Map<Integer, AXWeavingState> getAllWeavingStates() { return states; }
    public AXWeavingState getState(int id) { return states.get(id); }
    public AXWeavingState getCurrentState() { return current; }
    public AXWeavingState getPreviousState() { return previous; }
    public void setState(int id) { setState(states.get(id)); }

    /** Makes state the current one; the current one becomes the previous and fades out. */
    public void setState(AXWeavingState state) {
        if (state == current) return;
        previous = current;
        current = state;
        // A first state appears at full strength; any later one starts a 300 ms cross-fade from 0.
        stateProgress = previous == null ? 1 : 0;
        invalidate();
    }

    /** Amplitude from 0 to 8500; the waves ease toward it at amplitudeSpeed (fraction of the range per ms). */
    public void setAmplitude(float amplitude) { this.amplitude = Math.max(0, Math.min(amplitude, MAX_AMPLITUDE)) / MAX_AMPLITUDE; }
    public float getAmplitude() { return amplitude * MAX_AMPLITUDE; }
    public void prepareToRemove(boolean prepareToRemove) { preparingToRemove = prepareToRemove; }
    public boolean isPreparingToRemove() { return preparingToRemove; }
    public void setPrepareToRemoveWaveEnabled(boolean enabled) { prepareToRemoveWaveEnabled = enabled; }
    public int getMaxAlpha() { return maxAlpha; }
    public void setMaxAlpha(int maxAlpha) { this.maxAlpha = maxAlpha; }
    public float getAmplitudeSpeed() { return amplitudeSpeed; }
    public void setAmplitudeSpeed(float amplitudeSpeed) { this.amplitudeSpeed = amplitudeSpeed; }
    public float getSpeedScale() { return speedScale; }
    public void setSpeedScale(float speedScale) { this.speedScale = speedScale; }
    public Interpolator getInterpolator() { return interpolator; }
    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }
    public boolean isCircleEnabled() { return circleEnabled; }
    public void setCircleEnabled(boolean circleEnabled) { this.circleEnabled = circleEnabled; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }
    public int getPrepareToRemoveColor() { return prepareToRemoveColor; }
    public void setPrepareToRemoveColor(int color) { prepareToRemoveColor = color; }
    public int getPrepareToRemoveSize() { return prepareToRemoveSize; }
    public void setPrepareToRemoveSize(int size) { prepareToRemoveSize = size; }
    public float getPrepareToRemoveAngle() { return prepareToRemoveAngle; }
    /**
     * The angle is in degrees, as Matrix.postRotate takes it.
     */
    public void setPrepareToRemoveAngle(double angle) { prepareToRemoveAngle = (float) angle; }
    public Shader getPrepareToRemoveShader() { return prepareToRemoveShader; }
    public void setPrepareToRemoveShader(Shader shader) { prepareToRemoveShader = shader; }

    /** A horizontal gradient from (0,0) to (size,0); states move it with their matrix. */
    public static Shader createLinearShader(float size, int startColor, int centerColor, int endColor) {
        // The null positions array spreads the three colours evenly.
        return new LinearGradient(0, 0, size, 0, new int[]{startColor, centerColor, endColor}, null, Shader.TileMode.CLAMP);
    }

    /** A radial gradient around (0,0); states move it with their matrix. */
    public static Shader createRadialShader(float radius, int centerColor, int endColor) {
        return new RadialGradient(0, 0, radius, centerColor, endColor, Shader.TileMode.CLAMP);
    }
}
