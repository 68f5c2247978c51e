package com.sylavio.waveanimation;

import android.graphics.Shader;

/**
 * A weaving state for AXLineWaveView: placed at (left, top) of the line view, moving at a speed between
 * speedMin and speedMax by amplitude, with an optional fixed scale, and drawing the added waves when supportWaves.
 */
public class AXLineWeavingState extends AXWeavingState {
    public float fixedScale, speedMin = 1, speedMax = 2;
    public boolean supportWaves = true;
    private float left, top;

    public AXLineWeavingState(int state) {
        super(state);
    }

    public static AXLineWeavingState create(int state, Shader shader, float fixedScale) {
        AXLineWeavingState s = create(state, shader);
        s.fixedScale = fixedScale;
        return s;
    }

    public static AXLineWeavingState create(int state, Shader shader) {
        AXLineWeavingState s = new AXLineWeavingState(state);
        s.shader = shader;
        return s;
    }

    public void setSize(float x, float y, float width, float height) {
        left = x;
        top = y;
        // Sizes are truncated to whole pixels.
        this.width = (int) width;
        this.height = (int) height;
    }

    @Override
    public void update(long dt, float amplitude) {
        // dt is scaled between speedMin and speedMax by amplitude: 16 ms at amplitude 0.5, with
        // speeds 1 and 2, becomes 24.
        super.update(Math.round(dt * (speedMin + (speedMax - speedMin) * amplitude)), amplitude);
        // postTranslate applies after the matrix built so far, so the offset moves the shader in
        // view pixels.
        matrix.postTranslate(left, top);
        if (shader != null) shader.setLocalMatrix(matrix);
    }

    @Override
    protected void updateScale() {
        // A fixedScale of 0 or less leaves the computed scale in place.
        if (fixedScale > 0) scale = fixedScale;
        else super.updateScale();
    }
}
