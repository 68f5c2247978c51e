package com.sylavio.waveanimation;

import android.graphics.Path;

import java.util.Random;

/** A closed blob of N points around (0,0) whose radii morph from one random set to the next. */
public class AXWaveDrawable {
    final Path path = new Path();
    private final Random random = new Random();
    private float minRadius = 50, maxRadius = 60, minSpeed = 0.5f, maxSpeed = 1.5f;
    private float[] from, to;
    private float progress, speed, chunk, amplitude;

    public AXWaveDrawable(int blobCount) {
        setBlobCount(blobCount);
    }

    /** Advances the morph by chunk milliseconds at the given amplitude (0..1) and rebuilds the path. */
    public void update(float chunk, float amplitude) {
        this.chunk = chunk;
        this.amplitude = amplitude;
        update();
    }

    protected void update() {
        advance(chunk, amplitude);
        int n = from.length;
        // Bezier handle length for a circle split into n arcs: for n = 4, k is about 0.552 of the
        // radius.
        float k = (float) (4 / 3.0 * Math.tan(Math.PI / (2 * n)));
        path.reset();
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n, b = 2 * Math.PI * (i + 1) / n;
            float r1 = radius(i), r2 = radius((i + 1) % n);
            float sa = (float) Math.sin(a), ca = (float) Math.cos(a), sb = (float) Math.sin(b), cb = (float) Math.cos(b);
            if (i == 0) path.moveTo(r1 * ca, r1 * sa);
            // Handles lie along the tangent at each end and are scaled by that end's radius, so
            // neighbouring arcs meet smoothly.
            path.cubicTo(r1 * (ca - k * sa), r1 * (sa + k * ca), r2 * (cb + k * sb), r2 * (sb - k * cb), r2 * cb, r2 * sb);
        }
        path.close();
    }

    /** Moves the morph on by dt milliseconds at the given amplitude (0..1). */
    void advance(float dt, float amplitude) {
        // Progress per second is speed times (0.3 + amplitude): at speed 1 a morph takes about 3.3
        // s when quiet and 0.77 s at full amplitude.
        progress = Math.min(1, progress + dt / 1000f * speed * (0.3f + amplitude));
        if (progress >= 1) generateBlob();
    }

    float radius(int i) {
        // Smoothstep easing: t is 0.5 at progress 0.5 and changes slowly near 0 and 1.
        float t = progress * progress * (3 - 2 * progress);
        return from[i] + (to[i] - from[i]) * t;
    }

    /** Starts a new morph from the current shape toward new random radii, at a new random speed. */
    public void generateBlob() {
        for (int i = 0; i < to.length; i++) {
            // from takes the shape on screen before progress is reset to 0, so the new morph
            // starts without a jump; moving the reset above the loop breaks this.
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

    /** Sets the number of points and starts from a fresh random shape. */
    public void setBlobCount(int blobCount) {
        from = new float[blobCount];
        to = new float[blobCount];
        generateBlob();
        // The first generateBlob starts from zeros; with progress 1, the second makes that random
        // set the start shape, so the blob never grows out of 0.
        progress = 1;
        generateBlob();
    }
}
