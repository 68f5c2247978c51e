package com.sylavio.waveanimation;

import android.os.SystemClock;

/** A horizontal wave line of N points whose heights morph from one random set to the next. */
public class AXLineWaveDrawable extends AXWaveDrawable {
    private float amplitude, waveHeight;
    private long lastTime;

    public AXLineWaveDrawable(int blobCount, float maxRadius) {
        super(blobCount);
        // super(blobCount) already drew radii from the default 50..60 range; setBlobCount draws
        // them again within maxRadius/2..maxRadius, e.g. 4..8 for a maxRadius of 8.
        setMaxRadius(maxRadius);
        setMinRadius(maxRadius / 2);
        setBlobCount(blobCount);
    }

    /** Sets the amplitude (0..1) and the resting height of the line, and advances the morph. */
    @Override
    public void update(float amplitude, float height) {
        this.amplitude = amplitude;
        waveHeight = height;
        update();
    }

    /**
     * Advances the morph only; updateLine builds the path.
     */
    @Override
    protected void update() {
        long now = SystemClock.uptimeMillis();
        float dt = lastTime == 0 ? 16 : Math.min(now - lastTime, 100);
        lastTime = now;
        advance(dt, amplitude);
    }

    /** Builds the filled wave path across width, standing on the bottom of a view of the given height. */
    protected void updateLine(float width, float height) {
        int n = getBlobCount();
        // max(1, n - 1) keeps a single point from dividing by zero; 8 points over 700 px stand 100
        // px apart.
        float dx = width / Math.max(1, n - 1), px = 0, py = 0;
        path.reset();
        path.moveTo(0, height);
        for (int i = 0; i < n; i++) {
            // At amplitude 0 the line lies flat, waveHeight above the bottom.
            float x = i * dx, y = height - waveHeight - radius(i) * amplitude;
            if (i == 0) path.lineTo(x, y);
            else path.cubicTo(px + dx / 2, py, x - dx / 2, y, x, y);
            px = x;
            py = y;
        }
        path.lineTo(width, height);
        path.close();
    }
}
