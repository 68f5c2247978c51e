/*
 * Splash screen that shows the app's label, reads the server base URL from server.txt in the
 * assets and downloads each name in _files from that server into the internal directory. When all
 * are saved it starts menu and finishes. _download and _jobdone form a chain through the shared
 * _index: each completed job saves its file and starts the next one. A failure stops the chain and
 * shows the refresh label, whose click starts over at index 0. The lifecycle code matches ads,
 * except that afterFirstLayout also raises activity_resume.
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

public class main extends Activity implements B4AActivity{
    public static main mostCurrent;
	    static boolean afterFirstLayout;
	    static boolean isFirst = true;
        /**
         * Makes initializeProcessGlobals run its three calls once per process, whichever activity
         * calls it first.
         */
        private static boolean processGlobalsRun = false;
	    BALayout layout;
	    public static BA processBA;
        BA activityBA;
        ActivityWrapper _activity;
public static String _server = "";
public static String[] _files = null;
/**
 * Index into _files of the download in progress, shared by _download and _jobdone.
 */
public static int _index = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblradio = null;
public anywheresoftware.b4a.objects.LabelWrapper _loading = null;
public anywheresoftware.b4a.objects.LabelWrapper _refresh = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.kaya", "com.solmeza.kaya.main");
			processBA.loadHtSubs(this.getClass());
	        // The device scale is set once, together with processBA.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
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
		activityBA = new BA(this, layout, processBA, "com.solmeza.kaya", "com.solmeza.kaya.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	public void addMenuItem(B4AMenuItem item) {
		// This module adds no menu items.
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        if (activityBA != null) //null until afterFirstLayout, which raises the first resume itself.
        	processBA.setActivityPaused(false);
	}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so if one of them throws, the exception is wrapped in a
    // RuntimeException and the calls are not retried.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
		        menu._process_globals();
		        starter._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
mostCurrent._lblradio.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
// The server's base URL is a setting shipped in the assets, e.g. "http://127.0.0.1:8765/".
_server = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"server.txt").trim();
_refresh_click();
return "";
}
public static String  _download() throws Exception{
httpjob _j = null;
// With 6 files and _index 2, this shows "Loading... (3/6)".
mostCurrent._loading.setText(BA.ObjectToCharSequence("Loading... ("+BA.NumberToString(_index+1)+"/"+BA.NumberToString(_files.length)+")"));
// The job is named after its file, so _jobdone saves it under that name.
_j = new httpjob();
_j._initialize(processBA,_files[_index],main.getObject());
// The file name is appended directly, so _server must end with "/" to form a valid path.
_j._download(_server+_files[_index]);
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// On failure _index still points at the failing file, but the refresh click restarts from index 0.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._loading.setText(BA.ObjectToCharSequence("Download failed: "+_job._errormessage));
mostCurrent._refresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// Append is False, so a file of the same name from an earlier run is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_job._jobname,anywheresoftware.b4a.keywords.Common.False);
// Copies the body from the job's cache file into the internal directory under the job name.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// The files are fetched one after the other; after the last one the player opens.
_index = (int) (_index+1);
// After the sixth file _index becomes 6, which equals the length, so the menu opens.
if (_index<_files.length) { 
_download();
 }else {
mostCurrent._loading.setText(BA.ObjectToCharSequence("Loading... done"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menu.getObject()));
// Finishing removes the splash screen from the back stack.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _process_globals() throws Exception{
_server = "";
// Fetched in this order; tt1.lis is the ad unit list that admobmoudule reads.
_files = new String[]{"l.txt","ll.txt","0.lis","tt2.lis","tt0.lis","tt1.lis"};
_index = 0;
return "";
}
public static String  _refresh_click() throws Exception{
// Hidden while downloading; _jobdone shows it again only on failure.
mostCurrent._refresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
_index = (int) (0);
_download();
return "";
}
}
