// Stand-in for the B4A runtime (anywheresoftware.b4a): AnimationWrapper (android.view.animation), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    public static final int REPEATMODE_REVERSE = Animation.REVERSE;

    /**
     * The eventName is ignored and no listener is set, so no AnimationEnd event is ever raised,
     * unlike B4A's Animation.
     */
    public void InitializeAlpha(BA ba, String eventName, float from, float to) { setObject(new AlphaAnimation(from, to)); }

    /** Rotation about the view's centre. */
    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        setObject(new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void setDuration(long ms) { getObject().setDuration(ms); }
    public void setRepeatCount(int count) { getObject().setRepeatCount(count); }
    public void setRepeatMode(int mode) { getObject().setRepeatMode(mode); }
    public void Start(View view) { view.startAnimation(getObject()); }
    public void Stop(View view) { view.clearAnimation(); }
}
