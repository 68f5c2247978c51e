// Stand-in for the AdMob B4A library (anywheresoftware.b4a.admobwrapper); shows no real ads.
package anywheresoftware.b4a.admobwrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	BA ba;
	String event;
	String unitId;
	boolean ready;

	public void Initialize(BA ba, String event, String unitId) {
		this.ba = ba;
		this.event = event.toLowerCase(BA.cul);
		this.unitId = unitId;
		ready = false;
		setObject(placeholder(ba.context));
	}

	/** Raises event_ReceiveAd when there is an ad unit id, else event_FailedToReceiveAd(error). */
	public void LoadAd() {
		// Success here rests only on a non-blank unit id. In the real library it rests on the ad
		// network's answer.
		ready = unitId != null && unitId.trim().length() > 0;
		if (ready)
			ba.raiseEventFromUI(this, event + "_receivead");
		else
			ba.raiseEventFromUI(this, event + "_failedtoreceivead", "No ad unit id");
	}

	static TextView placeholder(Context context) {
		TextView tv = new TextView(context);
		tv.setText("Ad");
		tv.setTextColor(Color.BLACK);
		tv.setBackgroundColor(Color.rgb(255, 214, 0));
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	public static class InterstitialAdWrapper extends AdViewWrapper {
		public boolean getReady() {
			return ready;
		}

		/** Shows the ad's full-screen placeholder screen, as the network's own ad activity does; a tap closes it. */
		public void Show() {
			ready = false;
			ba.context.startActivity(new Intent(ba.context, AdActivity.class));
		}
	}

	/** The interstitial's screen, declared in the manifest like the network's ad activity. */
	public static class AdActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TextView tv = placeholder(this);
			tv.setOnClickListener(v -> finish());
			setContentView(tv);
		}
	}

	public static class RewardedVideoAdWrapper extends InterstitialAdWrapper {
		public void Initialize(BA ba, String event) {
			Initialize(ba, event, "");
		}

		public void LoadAd(String unitId) {
			this.unitId = unitId;
			LoadAd();
		}

		/** Raises AdOpened, Rewarded and AdClosed in that order. */
		@Override
		public void Show() {
			ready = false;
			ba.raiseEventFromUI(this, event + "_adopened");
			ba.raiseEventFromUI(this, event + "_rewarded", "reward");
			ba.raiseEventFromUI(this, event + "_adclosed");
		}
	}
}
