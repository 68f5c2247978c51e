package com.sylavio.axwaveanimation;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.List;

/**
 * Line-wave view exposed to B4A; it can be created in code or placed in the designer.
 */
@BA.ShortName("AXLineWaveView")
public class AXLineWaveView extends ViewWrapper<com.sylavio.waveanimation.AXLineWaveView> implements Common.DesignerCustomView {

    /**
     * Fixed upper bound returned to scripts for scaling amplitude values; the view itself is not
     * consulted.
     */
    public float getMAX_AMPLITUDE() {
        return 8500.0F;
    }

    /**
     * Hidden from B4A so scripts reach the native view only through these wrapper methods.
     */
    @BA.Hide
    public com.sylavio.waveanimation.AXLineWaveView getWrapper() {
        return getObject();
    }

    /**
     * Code-created views go through the same path as designer ones, with no event name.
     */
    public void Initialize(BA ba){
        _initialize(ba,null,"");
    }

    @Override @BA.Hide
    public void _initialize(BA ba, Object o, String s) {
        // The native view needs the activity context held by the BA instance.
        setObject(new com.sylavio.waveanimation.AXLineWaveView(ba.context));
    }

    /**
     * The designer places a placeholder panel; the wave view takes its parent, position and size.
     */
    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        ((ViewGroup) panelWrapper.getObject().getParent()).addView(getWrapper(),
                new BALayout.LayoutParams(
                        panelWrapper.getLeft(),
                        panelWrapper.getTop(),
                        panelWrapper.getWidth(),
                        panelWrapper.getHeight()));
        // The placeholder is removed after the wave view is added, so the parent keeps only the
        // real view.
        panelWrapper.RemoveView();
    }

    /**
     * Add WaveDrawable.
     */
    public void AddWaveDrawable(com.sylavio.waveanimation.AXLineWaveDrawable layer) {
        getWrapper().addWaveDrawable(layer);
    }

    /**
     * Remove WaveDrawable.
     */
    public void RemoveWaveDrawable(com.sylavio.waveanimation.AXLineWaveDrawable waveDrawable) {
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
     * Add a Line State.
     */
    public void AddState(int state, com.sylavio.waveanimation.AXLineWeavingState layer) {
        // Registers a state under an integer key that SetState and RemoveState later use.
        getWrapper().addState(state, layer);
    }

    /**
     * Remove a Line State.
     */
    public void RemoveState(int state) {
        getWrapper().removeState(state);
    }

    /**
     * Returns all Line States.
     */
    public java.util.Map getAllWeavingStates() {
        return getWrapper().getAllWeavingStates();
    }

    /**
     * Returns a Line State.
     */
    public com.sylavio.waveanimation.AXLineWeavingState GetState(int index) {
        return getWrapper().getState(index);
    }

    /**
     * Set current Line State to a particular State.
     */
    public void SetState(int state) {
        // Switches by key; the state must have been added with AddState first.
        getWrapper().setState(state);
    }

    /**
     * Set the amplitude of waves manually. Use this method instead of setState.
     */
    public void setAmplitude(float amplitude) {
        // Drives the waves directly rather than through a registered state.
        getWrapper().setAmplitude(amplitude);
    }

    /**
     * Return the amplitude of waves
     */
    public float getAmplitude() {
        return getWrapper().getAmplitude();
    }

    /**
     * Return current Line State.
     */
    public com.sylavio.waveanimation.AXLineWeavingState getCurrentState() {
        return getWrapper().getCurrentState();
    }

    /**
     * Return previous Line State.
     */
    public com.sylavio.waveanimation.AXLineWeavingState getPreviousState() {
        return getWrapper().getPreviousState();
    }

    /**
     * Set current Line State.
     */
    public void SetState2(com.sylavio.waveanimation.AXLineWeavingState state) {
        // Takes the state object itself, so it need not be registered under a key.
        getWrapper().setState(state);
    }

    /**
     * Return Max alpha of the wave.
     */
    public int getMaxAlpha() {
        return getWrapper().getMaxAlpha();
    }

    /**
     * Set Max alpha of the wave.
     */
    public void setMaxAlpha(int alpha){
        getWrapper().setMaxAlpha(alpha);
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
     * Returns true if main wave enabled.
     */
    public boolean IsMainWaveEnabled() {
        return getWrapper().isMainWaveEnabled();
    }

    /**
     * Enable/Disable main wave.
     */
    public void setMainWaveEnabled(boolean mainWaveEnabled) {
        getWrapper().setMainWaveEnabled(mainWaveEnabled);
    }

    /**
     * Set main wave.
     */
    public void setMainWave(com.sylavio.waveanimation.AXLineWaveDrawable mainWave){
        // Replaces the drawable used as the main wave; see setMainWaveEnabled to turn it off.
        getWrapper().setMainWave(mainWave);
    }

    /**
     * Return main wave.
     */
    public com.sylavio.waveanimation.AXLineWaveDrawable getMainWave(){
        return getWrapper().getMainWave();
    }

    /**
     * Return main wave Height.
     */
    public float getMainWaveHeight(){
        return getWrapper().getMainWaveHeight();
    }

    /**
     * Set main wave Height.
     */
    public void setMainWaveHeight(float mainWaveHeight) {
        getWrapper().setMainWaveHeight(mainWaveHeight);
    }
}
