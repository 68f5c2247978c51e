package com.sylavio.axwaveanimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wrapper for one circular wave drawable; update events go to B4A subs.
 */
@BA.ShortName("AXWaveDrawable")
public class AXWaveDrawable extends AbsObjectWrapper<com.sylavio.waveanimation.AXWaveDrawable> {

    @BA.Hide
    public com.sylavio.waveanimation.AXWaveDrawable getWrapper() {
        return getObject();
    }

    /**
     * Initialize AXWaveDrawable
     * @param blobCount Amount of blobs for generating wave
     * @param EventName Name of the subs to handle events
     */
    public void Initialize(int blobCount, BA ba, String EventName) {
        // Lowered once to match B4A's lower-case event sub names.
        final String eventPrefix = EventName.toLowerCase(BA.cul);
        setObject(new com.sylavio.waveanimation.AXWaveDrawable(blobCount) {
            @Override
            protected void update() {
                // The base update runs before the sub, so it sees this frame's values.
                super.update();
                // Only raised if the sub exists, sparing a wrapper allocation each frame.
                if (ba.subExists(eventPrefix + "_waveupdate")) {
                    AXWaveDrawable waveDrawable = new AXWaveDrawable();
                    // The wrapper shares this drawable, so the sub acts on the live instance.
                    waveDrawable.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_waveupdate", waveDrawable);
                }
            }
        });
    }

    /**
     * Update wave in each frame.
     * Just call it in draw()
     */
    public void Update(float block_chunk, float amplitude) {
        getWrapper().update(block_chunk, amplitude);
    }

    /**
     * Generates new path for the wave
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
    public void GetBlobCount2(int blobCount) {
        // Despite the name this forwards a new blob count, acting as a setter.
        getWrapper().setBlobCount(blobCount);
    }
}
