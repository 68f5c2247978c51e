package com.sylavio.waveanimation;

import android.graphics.Path;
import android.os.SystemClock;

import java.util.Random;

/** A horizontal wave line of N points whose heights morph from one random set to the next. */
public class AXLineWaveDrawable {
    final Path path = new Path();
    private final Random random = new Random();
    private float minRadius, maxRadius, minSpeed = 0.5f, maxSpeed = 1.5f;
    private float[] from, to;
    private float progress, speed, amplitude, waveHeight;
    private long lastTime;

    public AXLineWaveDrawable(int blobCount, float maxRadius) {
        this.maxRadius = maxRadius;
        minRadius = maxRadius / 2;
        getBlobCount(blobCount);
    }

    /** Sets the amplitude (0..1) and the resting height of the line, and advances the morph. */
    public void update(float amplitude, float height) {
        this.amplitude = amplitude;
        waveHeight = height;
        update();
    }

    protected void update() {
        long now = SystemClock.uptimeMillis();
        float dt = lastTime == 0 ? 16 : Math.min(now - lastTime, 100);
        lastTime = now;
        progress = Math.min(1, progress + dt / 1000f * speed * (0.3f + amplitude));
        if (progress >= 1) generateBlob();
    }

    /** Builds the filled wave path across width, standing on the bottom of a view of the given height. */
    protected void updateLine(float width, float height) {
        int n = from.length;
        float dx = width / Math.max(1, n - 1), px = 0, py = 0;
        path.reset();
        path.moveTo(0, height);
        for (int i = 0; i < n; i++) {
            float x = i * dx, y = height - waveHeight - radius(i) * amplitude;
            if (i == 0) path.lineTo(x, y);
            else path.cubicTo(px + dx / 2, py, x - dx / 2, y, x, y);
            px = x;
            py = y;
        }
        path.lineTo(width, height);
        path.close();
    }

    private float radius(int i) {
        float t = progress * progress * (3 - 2 * progress);
        return from[i] + (to[i] - from[i]) * t;
    }

    /** Starts a new morph from the current line toward new random heights, at a new random speed. */
    public void generateBlob() {
        for (int i = 0; i < to.length; i++) {
            from[i] = radius(i);
            to[i] = minRadius + random.nextFloat() * (maxRadius - minRadius);
        }
        progress = 0;
        speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
    }

    public float getMaxRadius() { return maxRadius; }
    public void setMaxRadius(float maxRadius) { this.maxRadius = maxRadius; }
    public float getMinRadius() { return minRadius; }
    public void setMinRadius(float minRadius) { this.minRadius = minRadius; }
    public float getMaxSpeed() { return maxSpeed; }
    public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; }
    public float getMinSpeed() { return minSpeed; }
    public void setMinSpeed(float minSpeed) { this.minSpeed = minSpeed; }
    public int getBlobCount() { return from.length; }

    /** Sets the number of points and starts from a fresh random line. */
    public void getBlobCount(int blobCount) {
        from = new float[blobCount];
        to = new float[blobCount];
        generateBlob();
        progress = 1;
        generateBlob();
    }
}
