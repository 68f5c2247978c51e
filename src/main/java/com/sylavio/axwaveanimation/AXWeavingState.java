/*
 * Exposes a com.sylavio.waveanimation.AXWeavingState to B4A: its state id, target point and size.
 * Initialize builds a subclass that returns the given shader and raises EventName_UpdateTargets
 * after the base updateTargets. Initialize3 uses the library's create factory instead.
 */
package com.sylavio.axwaveanimation;

import android.graphics.Shader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wrapper for one weaving state of AXWaveView: its shader, size and targets.
 */
@BA.ShortName("AXWeavingState")
public class AXWeavingState extends AbsObjectWrapper<com.sylavio.waveanimation.AXWeavingState> {

    /**
     * Initialize; raises EventName_UpdateTargets after the state picks new targets.
     * @param state Type of this state
     * @param EventName Name of the subs to handle events
     */
    public void Initialize(int state, final Shader Shader, BA ba, String EventName) {
        // Sub names are matched in lower case, so an EventName of "Wave" raises
        // wave_updatetargets.
        final String eventPrefix = EventName.toLowerCase(BA.cul);
        setObject(new com.sylavio.waveanimation.AXWeavingState(state) {

            @Override
            public Shader createShader() {
                return Shader;
            }

            @Override
            protected void updateTargets() {
                super.updateTargets();
                // Raised only when the sub exists, and each time a new wrapper is built around the
                // same state object.
                if (ba.subExists(eventPrefix + "_updatetargets")) {
                    AXWeavingState weavingState = new AXWeavingState();
                    weavingState.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_updatetargets", weavingState);
                }
            }
        });
    }

    public void Initialize3(int state, Shader shader) {
        // No EventName is kept here, so this path sets up no UpdateTargets event.
        setObject(com.sylavio.waveanimation.AXWeavingState.create(state, shader));
    }

    public int getState() {
        return getObject().getState();
    }

    public void setTargetX(float targetX) {
        getObject().targetX = targetX;
    }

    public void setTargetY(float targetY) {
        getObject().targetY = targetY;
    }

    public int getWidth() {
        return getObject().width;
    }

    public void setWidth(int width) {
        getObject().width = width;
    }

    public int getHeight() {
        return getObject().height;
    }

    public void setHeight(int height) {
        getObject().height = height;
    }
}
