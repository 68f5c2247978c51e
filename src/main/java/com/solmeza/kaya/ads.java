/*
 * Lists sponsor titles read from 5.txt as tappable rows in a scroll view. A tap on a row opens the
 * browser on an app-details URL built from the matching line of 6.txt, and a tap on lblads closes
 * the screen. onCreate sets up the process-wide BA, and WaitForLayout polls every 5 ms until the
 * layout has a width. afterFirstLayout then builds the activity BA and raises activity_create,
 * which runs _activity_create. The static mostCurrent ties these steps to the instance now in
 * front.
 */
package com.solmeza.kaya;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class ads extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume and cleared in onPause; WaitForLayout and afterFirstLayout
     * check it, so an instance that has been replaced does no work.
     */
    public static ads mostCurrent;
	    static boolean afterFirstLayout;
	    /**
	     * True only for the first activity_create of the process, and passed as that event's
	     * FirstTime argument.
	     */
	    static boolean isFirst = true;
	    BALayout layout;
	    public static BA processBA;
        BA activityBA;
        ActivityWrapper _activity;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollads = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllistm = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.kaya", "com.solmeza.kaya.ads");
			processBA.loadHtSubs(this.getClass());
		}
        // The activity stays marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check repeats every 5 ms
			// until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solmeza.kaya", "com.solmeza.kaya.ads");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs the process globals of main, menu and starter once per process, so they are set
        // even when this screen is the first one opened.
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (ads) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change during activity_create (onPause sets it to null), so only the
		// instance still in front is unpaused.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
	public void addMenuItem(B4AMenuItem item) {
		// This module adds no menu items.
	}
    public static Class<?> getObject() {
		return ads.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
		// _activity stays null until afterFirstLayout has run, and such an instance was never
		// unpaused.
		if (_activity == null || this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        if (activityBA != null)
        	processBA.setActivityPaused(false);
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
int _i = 0;
int _top = 0;
int _h = 0;
mostCurrent._activity.LoadLayout("ads",mostCurrent.activityBA);
// One ads2 row per sponsor title in 5.txt; the row's tag is the line index into 6.txt.
_list = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"5.txt");
// Rows are spaced by 25% of the width: on a screen 1080 px wide, _h is 270, so row i starts at i ×
// 270.
_h = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA);
{
final int step6 = 1;
// An empty 5.txt gives a limit of -1, so no rows are added and the scroll panel's height is set to
// 0.
final int limit6 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
// LS_ads2 places lbllist by the panel's height (4% to 17%) in a row 25% of the width tall, so the
// row's panel is as tall as the screen while the rows stand _h apart.
mostCurrent._scrollads.getPanel().AddView((android.view.View)(_pn.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pn.LoadLayout("ads2",mostCurrent.activityBA);
mostCurrent._label22.setText(BA.ObjectToCharSequence(_list.Get(_i)));
// The row index is kept in the tag so that _pnllistm_click can find the matching line of 6.txt.
mostCurrent._pnllistm.setTag((Object)(_i));
_top = (int) (_top+_h);
 }
};
mostCurrent._scrollads.getPanel().setHeight(_top);
return "";
}
public static String  _lblads_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _pnllistm_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.collections.List _ids = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pn = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_ids = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"6.txt");
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// The tag is used as an index into 6.txt, so 6.txt needs at least as many lines as 5.txt has rows.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser("https://play.google.com/store/apps/details?id="+BA.ObjectToString(_ids.Get((int) (BA.ObjectToNumber(_pn.getTag())))))));
return "";
}
}
