package com.sylavio.axwaveanimation;

import android.graphics.Shader;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.List;

/**
 * Circular wave view exposed to B4A and usable as a designer custom view.
 */
@BA.Author("Sample Developer")
@BA.ShortName("AXWaveView")
@BA.Version(1.0F)
public class AXWaveView extends ViewWrapper<com.sylavio.waveanimation.AXWaveView> implements Common.DesignerCustomView {

    /**
     * Constant bound for scripts scaling amplitude; it does not read the view.
     */
    public float getMAX_AMPLITUDE() {
        return 8500.0F;
    }

    public String getAbout() {
        return "Sample Developer";
    }

    /**
     * Hidden so B4A code goes through the wrapper methods.
     */
    @BA.Hide
    public com.sylavio.waveanimation.AXWaveView getWrapper() {
        return getObject();
    }

    /**
     * Code creation reuses the designer path with no event name.
     */
    public void Initialize(BA ba){
        _initialize(ba,null,"");
    }

    @Override @BA.Hide
    public void _initialize(BA ba, Object o, String s) {
        // The native view is built from the activity context held by BA.
        setObject(new com.sylavio.waveanimation.AXWaveView(ba.context));
    }

    /**
     * The wave view takes the placeholder panel's parent and bounds.
     */
    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        ((ViewGroup) panelWrapper.getObject().getParent()).addView(getWrapper(),
                new BALayout.LayoutParams(
                        panelWrapper.getLeft(),
                        panelWrapper.getTop(),
                        panelWrapper.getWidth(),
                        panelWrapper.getHeight()));
        // Removed after the wave view is added so only the real view remains.
        panelWrapper.RemoveView();
    }

    /**
     * Update wave animation and return shader size for target-states.
     * Should be called in draw().
     */
    public int FindShaderSize() {
        // Advances the animation as well as returning a size, so it is meant for draw calls, once
        // per frame.
        return getWrapper().findShaderSize();
    }

    /**
     * Enable/Disable Pressed State
     */
    public void setPressedState(boolean pressedState) {
        getWrapper().setPressedState(pressedState);
    }

    /**
     * Set pinned progress.
     */
    public void setPinnedProgress(float pinnedProgress) {
        getWrapper().setPinnedProgress(pinnedProgress);
    }

    /**
     * Add WaveDrawable.
     */
    public void AddWaveDrawable(com.sylavio.waveanimation.AXWaveDrawable layer) {
        getWrapper().addWaveDrawable(layer);
    }

    /**
     * Remove WaveDrawable.
     */
    public void RemoveWaveDrawable(com.sylavio.waveanimation.AXWaveDrawable waveDrawable) {
        getWrapper().removeWaveDrawable(waveDrawable);
    }

    /**
     * Remove WaveDrawable.
     */
    public void RemoveWaveDrawable2(int index) {
        getWrapper().removeWaveDrawable(index);
    }

    /**
     * Returns all WaveDrawables.
     */
    public List getAllWaveDrawables() {
        return getWrapper().getAllWaveDrawables();
    }

    /**
     * Add a SingularWave State.
     */
    public void AddState(int state, com.sylavio.waveanimation.AXWeavingState layer) {
        // Registers a state under an integer key used later by SetState and RemoveState.
        getWrapper().addState(state, layer);
    }

    /**
     * Remove a SingularWave State.
     */
    public void RemoveState(int state) {
        getWrapper().removeState(state);
    }

    /**
     * Returns all SingularWave States.
     */
    public java.util.Map getAllWeavingStates() {
        return getWrapper().getAllWeavingStates();
    }

    /**
     * Returns a SingularWave State.
     */
    public com.sylavio.waveanimation.AXWeavingState GetState(int index) {
        return getWrapper().getState(index);
    }

    /**
     * Set current SingularWave State to a particular Weaving State.
     */
    public void SetState(int state){
        // The key must be one added with AddState.
        getWrapper().setState(state);
    }

    /**
     * Set the amplitude of waves manually. Use this method instead of setState.
     */
    public void setAmplitude(float amplitude){
        // Drives the amplitude directly instead of through a registered state.
        getWrapper().setAmplitude(amplitude);
    }

    /**
     * Return the amplitude of waves
     */
    public float getAmplitude(){
        return getWrapper().getAmplitude();
    }

    /**
     * Return current SingularWave State.
     */
    public com.sylavio.waveanimation.AXWeavingState getCurrentState() {
        return getWrapper().getCurrentState();
    }

    /**
     * Return previous SingularWave State.
     */
    public com.sylavio.waveanimation.AXWeavingState getPreviousState() {
        return getWrapper().getPreviousState();
    }

    /**
     * Set current SingularWave State.
     */
    public void SetState2(com.sylavio.waveanimation.AXWeavingState previousState) {
        // Takes a state object directly, so it need not be registered; the parameter becomes the
        // current state.
        getWrapper().setState(previousState);
    }

    /**
     * Set the prepare-to-remove state.
     */
    public void PrepareToRemove(boolean prepareToRemove) {
        // Toggles the prepare-to-remove mode whose colour, size, angle and shader are set below.
        getWrapper().prepareToRemove(prepareToRemove);
    }

    /**
     * Return alpha.
     */
    public int getMaxAlpha() {
        return getWrapper().getMaxAlpha();
    }

    /**
     * Set alpha.
     */
    public void setMaxAlpha(int maxAlpha){
        getWrapper().setMaxAlpha(maxAlpha);
    }

    /**
     * Return Amplitude Speed.
     */
    public float getAmplitudeSpeed() {
        return getWrapper().getAmplitudeSpeed();
    }

    /**
     * Set Amplitude Speed.
     */
    public void setAmplitudeSpeed(float amplitudeSpeed){
        getWrapper().setAmplitudeSpeed(amplitudeSpeed);
    }

    /**
     * Return Speed.
     */
    public float getSpeedScale() {
        return getWrapper().getSpeedScale();
    }

    /**
     * Set Speed.
     */
    public void setSpeedScale(float speedScale){
        getWrapper().setSpeedScale(speedScale);
    }

    /**
     * Return Waveform Interpolator.
     */
    public Interpolator getInterpolator() {
        return getWrapper().getInterpolator();
    }

    /**
     * Set Waveform Interpolator.
     */
    public void setInterpolator(Interpolator interpolator){
        getWrapper().setInterpolator(interpolator);
    }

    /**
     * Returns true if Circle enabled.
     */
    public boolean IsCircleEnabled() {
        return getWrapper().isCircleEnabled();
    }

    /**
     * Enable/Disable Circle.
     */
    public void setCircleEnabled(boolean circleEnabled){
        getWrapper().setCircleEnabled(circleEnabled);
    }

    /**
     * Returns Circle Radius.
     */
    public float getCircleRadius() {
        return getWrapper().getCircleRadius();
    }

    /**
     * Set Circle Radius.
     */
    public void setCircleRadius(float circleRadius) {
        getWrapper().setCircleRadius(circleRadius);
    }

    /**
     * Returns prepareToRemoveColor.
     */
    public int getPrepareToRemoveColor() {
        return getWrapper().getPrepareToRemoveColor();
    }

    /**
     * Set prepareToRemoveColor.
     */
    public void setPrepareToRemoveColor(int prepareToRemoveColor) {
        getWrapper().setPrepareToRemoveColor(prepareToRemoveColor);
    }

    /**
     * Returns prepareToRemoveSize.
     */
    public int getPrepareToRemoveSize() {
        return getWrapper().getPrepareToRemoveSize();
    }

    /**
     * Set prepareToRemoveSize.
     */
    public void setPrepareToRemoveSize(int prepareToRemoveSize) {
        getWrapper().setPrepareToRemoveSize(prepareToRemoveSize);
    }

    /**
     * Returns prepareToRemoveAngle.
     */
    public float getPrepareToRemoveAngle() {
        return getWrapper().getPrepareToRemoveAngle();
    }

    /**
     * Set prepareToRemoveAngle.
     */
    public void setPrepareToRemoveAngle(double prepareToRemoveAngle) {
        // Takes a double while the getter returns a float, so read-back values may lose precision.
        getWrapper().setPrepareToRemoveAngle(prepareToRemoveAngle);
    }

    /**
     * Returns prepareToRemoveShader.
     */
    public Shader getPrepareToRemoveShader() {
        return getWrapper().getPrepareToRemoveShader();
    }

    /**
     * Set prepareToRemoveShader.
     */
    public void setPrepareToRemoveShader(Shader prepareToRemoveShader) {
        getWrapper().setPrepareToRemoveShader(prepareToRemoveShader);
    }

    /**
     * Enable/Disable the wave while preparing to remove.
     */
    public void setPrepareToRemoveWaveEnabled(boolean prepareToRemoveWaveEnabled) {
        getWrapper().setPrepareToRemoveWaveEnabled(prepareToRemoveWaveEnabled);
    }

    /**
     * Returns true if its preparing to remove.
     */
    public boolean IsPreparingToRemove() {
        return getWrapper().isPreparingToRemove();
    }

    /**
     * Creates a linear shader, in the specified size.
     * @param size Size of the shader.
     * @param startColor Start color of the shader.
     * @param centerColor center color of the shader.
     * @param endColor end color of the shader.
     */
    public Shader CreateLinearShader(float size, int startColor, int centerColor, int endColor){
        // Static helper on the native view; no instance state is used, so it works before
        // Initialize.
        return com.sylavio.waveanimation.AXWaveView.createLinearShader(size, startColor, centerColor, endColor);
    }

    /**
     * Creates a radial shader, in the specified radius.
     * @param radius Radius of the shader.
     * @param centerColor center color of the shader.
     * @param endColor end color of the shader.
     */
    public Shader CreateRadialShader(float radius, int centerColor, int endColor){
        // Static helper as well, independent of this view's state.
        return com.sylavio.waveanimation.AXWaveView.createRadialShader(radius, centerColor, endColor);
    }
}
