package com.sylavio.axwaveanimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Easily create a generated blob-line with fade animation.
 */
@BA.ShortName("AXLineWaveDrawable")
public class AXLineWaveDrawable extends AbsObjectWrapper<com.sylavio.waveanimation.AXLineWaveDrawable> {

    /**
     * Exposes the wrapped drawable to Java callers; hidden from B4A so scripts keep using the
     * wrapper methods instead.
     */
    @BA.Hide
    public com.sylavio.waveanimation.AXLineWaveDrawable getWrapper() {
        return getObject();
    }

    /**
     * Initialize AXLineWaveDrawable
     * @param blobCount Amount of blobs
     * @param MAX_RADIUS Average for blob radius
     * @param EventName Name of the subs to handle events
     */
    public void Initialize(int blobCount, float MAX_RADIUS, BA ba, String EventName) {
        // Event sub names are matched in lower case, so the prefix is lowered once here rather
        // than on every frame.
        final String eventPrefix = EventName.toLowerCase(BA.cul);
        // An anonymous subclass is wrapped so the drawable's own update hooks can forward to B4A
        // event subs.
        setObject(new com.sylavio.waveanimation.AXLineWaveDrawable(blobCount, MAX_RADIUS) {
            @Override
            protected void update() {
                // The base update runs first, so the event sub sees the values of this frame.
                super.update();
                // The event is raised only when the sub exists, which avoids building a wrapper
                // each frame for nothing.
                if (ba.subExists(eventPrefix + "_waveupdate")) {
                    // A fresh wrapper around the same drawable is passed to the sub, so changes it
                    // makes go to this drawable.
                    AXLineWaveDrawable waveDrawable = new AXLineWaveDrawable();
                    waveDrawable.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_waveupdate", waveDrawable);
                }
            }

            @Override
            protected void updateLine(float width, float height) {
                // The line is laid out by the base class before the sub receives the width and
                // height.
                super.updateLine(width, height);
                if (ba.subExists(eventPrefix + "_waveupdateline")) {
                    AXLineWaveDrawable waveDrawable = new AXLineWaveDrawable();
                    waveDrawable.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_waveupdateline", waveDrawable, width, height);
                }
            }
        });
    }

    /**
     * Update wave in each frame.
     * Just call it in draw()
     */
    public void Update(float amplitude, float height) {
        getWrapper().update(amplitude, height);
    }

    /**
     * Generates new path for the blob
     */
    public void GenerateBlob() {
        getWrapper().generateBlob();
    }

    /**
     * Return MAX Blobs Radius.
     */
    public float getMaxRadius() {
        return getWrapper().getMaxRadius();
    }

    /**
     * Set MAX Blobs Radius.
     */
    public void setMaxRadius(float maxRadius) {
        getWrapper().setMaxRadius(maxRadius);
    }

    /**
     * Return MIN Blobs Radius.
     */
    public float getMinRadius() {
        return getWrapper().getMinRadius();
    }

    /**
     * Set MIN Blobs Radius.
     */
    public void setMinRadius(float minRadius) {
        getWrapper().setMinRadius(minRadius);
    }

    /**
     * Return MAX Blobs Speed.
     */
    public float getMaxSpeed() {
        return getWrapper().getMaxSpeed();
    }

    /**
     * Set MAX Blobs Speed.
     */
    public void setMaxSpeed(float maxSpeed) {
        getWrapper().setMaxSpeed(maxSpeed);
    }

    /**
     * Return MIN Blobs Speed.
     */
    public float getMinSpeed() {
        return getWrapper().getMinSpeed();
    }

    /**
     * Set MIN Blobs Speed.
     */
    public void setMinSpeed(float minSpeed) {
        getWrapper().setMinSpeed(minSpeed);
    }

    /**
     * Return Blobs Count.
     */
    public int getBlobCount() {
        return getWrapper().getBlobCount();
    }

    /**
     * Set Blobs Count.
     */
    public void GetBlobCount2(int count) {
        // Despite its name this forwards a new count to the drawable, acting as a setter.
        getWrapper().setBlobCount(count);
    }
}
