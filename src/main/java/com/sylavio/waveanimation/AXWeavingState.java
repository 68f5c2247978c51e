package com.sylavio.waveanimation;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

/**
 * One look of a wave view: its shader moves from (startX,startY) toward (targetX,targetY), as fractions of
 * width/height, over duration ms with the interpolator, and scales with the amplitude; new targets come each cycle.
 */
public class AXWeavingState {
    private static final Random random = new Random();
    private final int state;
    private float amplitude;
    public float targetX = 0.5f, targetY = 0.5f, startX, startY, duration, time, interpolation, x = 0.5f, y = 0.5f, scale = 1;
    public int width, height, durationBound = 1500;
    public Shader shader;
    public Matrix matrix = new Matrix();
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public AXWeavingState(int state) {
        this.state = state;
    }

    public static AXWeavingState create(int state, Shader shader) {
        AXWeavingState s = new AXWeavingState(state);
        s.shader = shader;
        return s;
    }

    /** Gives the shader when the state has none yet; subclasses provide it. */
    protected Shader createShader() {
        return null;
    }

    public int getState() {
        return state;
    }

    /** Advances the state by dt ms at the given amplitude (0..1) and sets the shader's matrix. */
    public void update(long dt, float amplitude) {
        if (shader == null) shader = createShader();
        this.amplitude = amplitude;
        time += dt;
        // duration starts at 0, so the first update picks targets at once. Each new leg starts
        // from the current position, so the motion never jumps.
        if (time >= duration) {
            time = 0;
            startX = x;
            startY = y;
            updateTargets();
        }
        // A zero duration counts as finished rather than dividing by zero. The fraction is clamped
        // to 1 because time can overshoot within one dt.
        interpolation = interpolator.getInterpolation(duration > 0 ? Math.min(1, time / duration) : 1);
        updateTranslate();
        updateScale();
        // Scale is set before the translation is added, so the offset in pixels is not scaled.
        matrix.setScale(scale, scale);
        matrix.postTranslate(x * width, y * height);
        if (shader != null) shader.setLocalMatrix(matrix);
    }

    protected void updateTargets() {
        // Targets stay within 0.1..0.9 of the size, away from the edges.
        targetX = 0.1f + 0.8f * random.nextFloat();
        targetY = 0.1f + 0.8f * random.nextFloat();
        // The duration is between durationBound and twice that, so 1500..3000 ms by default.
        duration = durationBound * (1 + random.nextFloat());
    }

    protected void updateScale() {
        // The scale is 0.8 at amplitude 0 and 1.2 at amplitude 1.
        scale = 0.8f + 0.4f * amplitude;
    }

    protected void updateTranslate() {
        x = startX + (targetX - startX) * interpolation;
        y = startY + (targetY - startY) * interpolation;
    }
}
