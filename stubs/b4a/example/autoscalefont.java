// Stand-in for the b4a.example.autoscalefont B4A library: scales a text size to the screen it runs on.
package b4a.example;

import android.content.res.Resources;

import anywheresoftware.b4a.BA;

public class autoscalefont {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/** size scaled by the screen's smaller side in dp over 320 dp, undoing the user's font scale. */
	public double _returnscaledsize(int size) {
		Resources r = ba.context.getResources();
		android.util.DisplayMetrics dm = r.getDisplayMetrics();
		double minDp = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
		return size * minDp / 320.0 / r.getConfiguration().fontScale;
	}
}
