package com.sylavio.axwaveanimation;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.view.animation.Interpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wrapper for one weaving state: targets, position, timing, scale and shader of the waves.
 */
@BA.ShortName("AXLineWeavingState")
public class AXLineWeavingState extends AbsObjectWrapper<com.sylavio.waveanimation.AXLineWeavingState> {

    @BA.Hide
    public com.sylavio.waveanimation.AXLineWeavingState getWrapper() {
        return getObject();
    }

    /**
     * Initialize.
     * @param state Type of this state
     * @param EventName Name of the subs to handle events
     */
    public void Initialize(int state, final Shader Shader, BA ba, String EventName) {
        // Lowered once, since B4A event sub names are matched in lower case.
        final String eventPrefix = EventName.toLowerCase(BA.cul);
        // The subclass returns the given shader from createShader and raises an event after each
        // update hook.
        setObject(new com.sylavio.waveanimation.AXLineWeavingState(state) {

            @Override
            public Shader createShader() {
                // The same shader instance is returned on every call rather than a new one being
                // built.
                return Shader;
            }

            @Override
            public void update(long duration, float amplitude) {
                // The base update runs first, so the sub receives the duration and amplitude after
                // the state has moved.
                super.update(duration, amplitude);
                // Each hook checks for its sub, so unused events cost no wrapper allocation.
                if (ba.subExists(eventPrefix + "_updatestate")) {
                    AXLineWeavingState weavingState = new AXLineWeavingState();
                    // The sub gets a wrapper around this very state, so field changes it makes
                    // take effect.
                    weavingState.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_updatestate", weavingState, duration, amplitude);
                }
            }

            @Override
            protected void updateTargets() {
                // New targets are chosen by the base class before the sub is told, so it can read
                // or override them.
                super.updateTargets();
                if (ba.subExists(eventPrefix + "_updatetargets")) {
                    AXLineWeavingState weavingState = new AXLineWeavingState();
                    weavingState.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_updatetargets", weavingState);
                }
            }

            @Override
            protected void updateScale() {
                // The sub may override scale after the base computes it.
                super.updateScale();
                if (ba.subExists(eventPrefix + "_updatescale")) {
                    AXLineWeavingState weavingState = new AXLineWeavingState();
                    weavingState.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_updatescale", weavingState);
                }
            }

            @Override
            protected void updateTranslate() {
                // The sub may override translation after the base computes it.
                super.updateTranslate();
                if (ba.subExists(eventPrefix + "_updatetranslate")) {
                    AXLineWeavingState weavingState = new AXLineWeavingState();
                    weavingState.setObject(this);
                    ba.raiseEvent(this, eventPrefix + "_updatetranslate", weavingState);
                }
            }
        });
    }

    /**
     * Sets the size of the line view.
     */
    public void SetSize(float x, float y, float width, float height) {
        // Gives the state the line view's bounds to work within.
        getWrapper().setSize(x, y, width, height);
    }

    /**
     * @param state Type of this state
     * @param shader Shader to draw the waves with.
     */
    public void Initialize2(int state, Shader shader, float fixedScale) {
        // Builds a state through the library factory with a fixed scale; no events are raised for
        // it.
        setObject(com.sylavio.waveanimation.AXLineWeavingState.create(state, shader, fixedScale));
    }

    /**
     * @param state Type of this state
     * @param shader Shader to draw the waves with.
     */
    public void Initialize3(int state, Shader shader) {
        // Factory version without fixed scale; no event subs are linked.
        setObject(com.sylavio.waveanimation.AXLineWeavingState.create(state, shader));
    }

    /**
     * @return Type of this state.
     */
    public int getState() {
        return getWrapper().getState();
    }
    /**
     * Next target for x-axis
     */
    public float getTargetX() {
        // Field accessors below read and write the native state's public fields directly, with no
        // checks or clamping.
        return getWrapper().targetX;
    }

    /**
     * Next target for x-axis
     */
    public void setTargetX(float targetX) {
        getWrapper().targetX = targetX;
    }

    /**
     * Next target for y-axis
     */
    public float getTargetY() {
        return getWrapper().targetY;
    }

    /**
     * Next target for y-axis
     */
    public void setTargetY(float targetY) {
        getWrapper().targetY = targetY;
    }

    /**
     * Start position of the waves for x-axis
     */
    public float getStartX() {
        return getWrapper().startX;
    }
    /**
     * Start position of the waves for x-axis
     */
    public void setStartX(float startX) {
        getWrapper().startX = startX;
    }

    /**
     * Start position of the waves for y-axis
     */
    public float getStartY() {
        return getWrapper().startY;
    }
    /**
     * Start position of the waves for y-axis
     */
    public void setStartY(float startY) {
        getWrapper().startY = startY;
    }

    /**
     * Duration of this state
     */
    public float getDuration() {
        return getWrapper().duration;
    }
    /**
     * Duration of this state
     */
    public void setDuration(float duration) {
        getWrapper().duration = duration;
    }

    /**
     * Time of this state
     */
    public float getTime() {
        return getWrapper().time;
    }
    /**
     * Time of this state
     */
    public void setTime(float time) {
        getWrapper().time = time;
    }

    /**
     * Interpolation value of this state
     */
    public float getInterpolation() {
        return getWrapper().interpolation;
    }
    /**
     * Interpolation value of this state
     */
    public void setInterpolation(float interpolation) {
        getWrapper().interpolation = interpolation;
    }

    /**
     * X-axis position of the waves in this state
     */
    public float getX() {
        return getWrapper().x;
    }
    /**
     * X-axis position of the waves in this state
     */
    public void setX(float x) {
        getWrapper().x = x;
    }

    /**
     * Y-axis position of the waves in this state
     */
    public float getY() {
        return getWrapper().y;
    }
    /**
     * Y-axis position of the waves in this state
     */
    public void setY(float y) {
        getWrapper().y = y;
    }

    public Shader getShader() {
        return getWrapper().shader;
    }
    /**
     * Shader to draw the waves with.
     */
    public void setShader(Shader shader) {
        // Replaces the field directly; the createShader override from Initialize still returns the
        // shader given there.
        getWrapper().shader = shader;
    }

    /**
     * The state's own matrix instance is returned, so changes to it affect that state.
     */
    public Matrix getMatrix() {
        return getWrapper().matrix;
    }

    public int getWidth() {
        return getWrapper().width;
    }

    public void setWidth(int width) {
        getWrapper().width = width;
    }

    public int getHeight() {
        return getWrapper().height;
    }

    public void setHeight(int height) {
        getWrapper().height = height;
    }

    public float getFixedScale() {
        return getWrapper().fixedScale;
    }
    /**
     * The fixed scale value of the waves in this state
     */
    public void setFixedScale(float fixedScale) {
        getWrapper().fixedScale = fixedScale;
    }

    public float getScale() {
        return getWrapper().scale;
    }
    /**
     * Scale value of the waves in this state
     */
    public void setScale(float scale) {
        getWrapper().scale = scale;
    }

    public int getDurationBound() {
        return getWrapper().durationBound;
    }

    public void setDurationBound(int durationBound) {
        getWrapper().durationBound = durationBound;
    }

    public boolean getSupportWaves() {
        return getWrapper().supportWaves;
    }

    /**
     * Enable/Disable waves for this state
     */
    public void setSupportWaves(boolean supportWaves) {
        getWrapper().supportWaves = supportWaves;
    }

    public float getSpeedMin() {
        return getWrapper().speedMin;
    }
    /**
     * Minimum speed of the waves for this state
     */
    public void setSpeedMin(float speedMin) {
        getWrapper().speedMin = speedMin;
    }

    public float getSpeedMax() {
        return getWrapper().speedMax;
    }
    /**
     * Maximum speed of the waves for this state
     */
    public void setSpeedMax(float speedMax) {
        getWrapper().speedMax = speedMax;
    }

    public Interpolator getInterpolator() {
        return getWrapper().interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        getWrapper().interpolator = interpolator;
    }
}
