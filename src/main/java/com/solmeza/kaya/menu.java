/*
 * Runs the player screen of a B4A app. It forwards Android lifecycle, key, menu and permission
 * callbacks to subs that processBA raises by name, such as activity_create, activity_resume and
 * activity_keypress. The B4A create step waits until the root layout has a size. Static fields
 * hold process-wide state such as jobs, counters and colors, while the view wrappers belong to the
 * instance that mostCurrent points to, so every static sub reads them through mostCurrent. The
 * subs build the track list from an internal list file and drive playback through the starter
 * module's player, with a timer that moves the seek bar. One chain of downloads fetches numbered
 * text files and then an image for an in-app ad, and after a rewarded ad the current track is
 * saved to the external Music folder.
 */
package com.solmeza.kaya;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Static fields live as long as the process and are shared by every instance of this activity,
 * while instance fields hold the views of one instance; the static subs below reach those through
 * mostCurrent.
 */
public class menu extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy; the next
     * onCreate uses it to finish an older instance that is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but processBA is not marked paused and
     * mostCurrent stays set.
     */
    public static boolean dontPause;
    /**
     * Set in onCreate and onResume and nulled in onPause unless dontPause is set; the static subs
     * dereference it without checking, so they must run while an instance is current.
     */
    public static menu mostCurrent;
	    /**
	     * Cleared in each onCreate so that WaitForLayout calls afterFirstLayout once for the new
	     * layout and then stops polling.
	     */
	    static boolean afterFirstLayout;
	    /**
	     * True only until the first activity_create of the process has been raised, and passed to
	     * that sub as its first-time flag.
	     */
	    static boolean isFirst = true;
	    BALayout layout;
	    /**
	     * Created once per process in the first onCreate and reused by later instances for event
	     * dispatch and hooks.
	     */
	    public static BA processBA;
        /**
         * Stays null until the first layout pass, so onResume can tell a create that is still
         * pending from a real resume.
         */
        BA activityBA;
        ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * A null value means the lookup has not run yet; the result is cached on the first key press
     * so later presses skip subExists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static int _r = 0;
public static int _rr = 0;
/**
 * Along with _rrr, _ggg and _bbb, these are copied from the codes module in _activity_create and
 * used as the two colors of the radial shader in _initwaveview.
 */
public static int _gg = 0;
public static int _bb = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _phone1 = null;
/**
 * Job named "htt" that fetches the numbered text files; _jobdone saves each result under the
 * current _textnumber.
 */
public static httpjob _htt = null;
/**
 * Given the job name "img" in _tok_click and used for the single image download.
 */
public static httpjob _htt2 = null;
/**
 * Job named "mdl" that downloads the current track once a rewarded ad has paid out.
 */
public static httpjob _mdl = null;
/**
 * Index of the text file being fetched; it runs from 5 up to 8, and 8 ends the chain.
 */
public static int _textnumber = 0;
/**
 * Ticks every 1 ms once activity_resume enables it, and each tick refreshes the seek bar and time
 * labels.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Read from index 2 of tt0.lis; 1 selects the image-and-label path, and any other value selects
 * the banner path.
 */
public static int _adtype = 0;
/**
 * Reused for tt0.lis in _myads_click and for tt1.lis in _loadadreward_click, so it holds whichever
 * list was read last.
 */
public static anywheresoftware.b4a.objects.collections.List _adsettings = null;
/**
 * Random roll that decides whether an interstitial is shown in activity_resume and in _titile.
 */
public static int _adsrnd = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * 0 lets _loadadreward_click load a rewarded ad, and 1 blocks it. It is set by the permission
 * result, by the rewarded payout and by _jobdone.
 */
public static int _dlcount = 0;
/**
 * Set true once a rewarded ad has been received.
 */
public static boolean _roshan = false;
/**
 * Running y offset, in pixels, used while rows are stacked into the scroll panel.
 */
public static int _top = 0;
public static int _rrr = 0;
public static int _ggg = 0;
public static int _bbb = 0;
/**
 * Base URL read from l.txt in _activity_create and used as the prefix for both the numbered text
 * files and the image.
 */
public static String _linkad = "";
/**
 * Read from 7.txt when the ad image is tapped and appended to the store URL.
 */
public static String _adpackage = "";
/**
 * The view wrappers below are created empty in _globals for each instance and are then used
 * through mostCurrent once the layouts have loaded.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllistm = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _carkh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _carkh2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _reap1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _reap2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlstar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcass = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllis = null;
public anywheresoftware.b4a.objects.LabelWrapper _play = null;
public anywheresoftware.b4a.objects.LabelWrapper _pause = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _lstar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _add = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public b4a.example.autoscalefont _fontsize = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barposition = null;
public anywheresoftware.b4a.objects.LabelWrapper _timers = null;
public anywheresoftware.b4a.objects.LabelWrapper _timers2 = null;
public com.sylavio.axwaveanimation.AXWaveView _waveview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _dl = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _adreward = null;
public anywheresoftware.b4a.ariagplib.ARIAlib _arialib1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tsave = null;
public anywheresoftware.b4a.objects.LabelWrapper _share = null;
/**
 * Module references, which the static subs reach through mostCurrent such as mostCurrent._starter
 * and mostCurrent._codes.
 */
public main _main = null;
public ads _ads = null;
public codes _codes = null;
public admobmoudule _admobmoudule = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

	/**
	 * On the first launch in the process, creates processBA and records the display density for
	 * dip conversion. On later launches it finishes the older instance. In both cases it sets an
	 * empty BALayout and puts off the B4A create until WaitForLayout sees that the layout has a
	 * width.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solmeza.kaya", "com.solmeza.kaya.menu");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (menu).");
				previous.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView; Android rejects it once the content has
        // been added.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the old activity BA until afterFirstLayout installs the
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the 5 ms layout poll is posted here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the current layout has a nonzero width. It then fixes the layout params
 * to the measured size and calls afterFirstLayout once, since afterFirstLayout is set to true
 * before the call.
 */
static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have been paused, which nulls mostCurrent, before the layout ever
			// got a size; in that case polling stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so that the layout keeps the size it
			// was first laid out with.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the ActivityWrapper, runs process globals, then activity globals,
	 * then activity_create, and finally raises activity_resume if this instance is still current.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished skips the create entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solmeza.kaya", "com.solmeza.kaya.menu");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter so that views created for this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first launch only) and the CREATE event are raised with
        // the new BA objects, and the activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solmeza.kaya.menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the "globals" event that creates the view wrappers, and
        // only then activity_create, which uses those wrappers and the process objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create may start another activity or finish this one, so mostCurrent is checked
		// again before this instance is treated as resumed.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it makes
        // Android rebuild the options menu from the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on the first add, and items are kept in the order added with duplicates
	 * allowed; onCreateOptionsMenu turns each one into a menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists. A hook
	 * can take over the menu completely; otherwise each stored item becomes a menu entry with an
	 * optional icon, an action-bar placement flag and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The call goes through reflection because the method only exists from API 11 on.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the sub name that is looked
			// up, for example "Save" becomes the event "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home or up button raises activity_actionbarhomeclick; every other item falls through to the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu before it is shown; true is always returned, so the menu is always
 * displayed.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, which saves a dispatch on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored click event with the item title as the sender, and reports each click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed as the module argument when the jobs and the ad module are set up, so their events
     * come back to this class.
     */
    public static Class<?> getObject() {
		return menu.class;
	}
	/**
	 * Hooks run first. If an activity_keypress sub exists, the back key on API 18 and later is
	 * posted to the handler and reported as handled at once, so the sub runs after onKeyDown has
	 * returned; other keys run the sub directly. Keys the sub does not consume reach the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and then cached in onKeySubExist for the life of this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either later through the handler using kc or at
	 * once through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result counts the same as true, so the key is treated as handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same lazy lookup as onKeyDown but for activity_keyup, and without the deferred back-key
	 * path.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this new intent instead
		// of the one that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped before the first layout, when _activity is still null, and for an instance that is
     * no longer current. Otherwise it closes any open message box, raises activity_pause with
     * isFinishing as the user-closed flag, and unless dontPause is set marks the process paused
     * and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is kept as previousOne, so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so the next onCreate does not try to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is restored at once. The resume event is posted only after the first layout,
     * because during create afterFirstLayout raises activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and does nothing if another instance became current, or if the
      * activity was paused again, before the message ran.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menu current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menu) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, then to the hook, which receives only the request and
		// result codes and not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs the matching _globals sub and creates the view wrappers for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with whether
     * that permission was granted.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // This assumes grantResults is at least as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main's initializeProcessGlobals by reflection; any failure is rethrown unchecked, which
 * aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Loads the "main" layout and asks for storage permission. It resets the text download chain,
 * applies colors, sets up the ad area, builds the track list and loads the first track. It also
 * sets up the timer, tints the seek bar and colors the system bars.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
JavaObject _cr = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
// 7.txt must be absent when the chain starts, because _tok_click fetches the image as soon as
// 7.txt exists. With a stale copy, the step from 5 to 6 would already start the image and jump to
// 8, so 6.txt would be saved as 8.txt.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"7.txt")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"7.txt");};
// The "add" event prefix sends taps on the image to _add_click. The image stays hidden until the
// "img" job delivers a bitmap.
mostCurrent._add.Initialize(mostCurrent.activityBA,"add");
mostCurrent._add.setVisible(anywheresoftware.b4a.keywords.Common.False);
_linkad = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"l.txt");
// Both jobs report to _jobdone, which tells them apart by the job names "htt" and "mdl".
_htt._initialize(processBA,"htt",menu.getObject());
_mdl._initialize(processBA,"mdl",menu.getObject());
// The text download chain starts at file 5. _jobdone saves each file as <_textnumber>.txt and
// calls _tok_click while _textnumber < 8. For example 5 → 6 → 7: once 7.txt is saved, _tok_click
// moves to 8 and, since 7.txt now exists, also fetches 0.jpg.
_textnumber = (int) (5);
_htt._download(_linkad+BA.NumberToString(_textnumber)+".txt");
// Keeps a wake lock with a bright screen while the app runs.
_phone1.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// _colorha fills the codes module's r, g, b and rr, gg, bb fields, which are copied here for the
// wave shader; note that _rr takes codes._r and _rrr takes codes._rr.
mostCurrent._codes._colorha(mostCurrent.activityBA);
_rr = mostCurrent._codes._r;
_gg = mostCurrent._codes._g;
_bb = mostCurrent._codes._b;
_rrr = mostCurrent._codes._rr;
_ggg = mostCurrent._codes._gg;
_bbb = mostCurrent._codes._bb;
// The same dark color, RGB(28,34,41), goes on the activity, the codes module's color target and
// the main panels, so the screen uses one background.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(28,34,41));
mostCurrent._codes._changecolor(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB(28,34,41));
mostCurrent._pause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255));
mostCurrent._reap2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255));
mostCurrent._pnlcass.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(28,34,41));
mostCurrent._pnlbala.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(28,34,41));
mostCurrent._scrollview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(28,34,41));
mostCurrent._fontsize._initialize(processBA);
// The list label's text is scaled from a base size of 25 by the autoscale helper.
mostCurrent._lbllis.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (25))));
// Order matters: _loaddate_click leaves _trackindex at the last row's index, so it is reset to 0
// before _loadmusic_click loads the first track.
_myads_click();
_loaddate_click();
mostCurrent._starter._trackindex = (int) (0);
_loadmusic_click();
// The interval is 1 ms, but the timer stays off until activity_resume enables it.
_timer1.Initialize(processBA,"timer1",(long) (1));
// InitializeContext wraps this activity, so RunMethod("ChangeColor") calls the ChangeColor method
// defined in this class on the seek bar's view.
_cr = new JavaObject();
_cr.InitializeContext(processBA);
_cr.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._barposition.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(236,0,140))});
// The wave animation stays hidden until playback starts in _play_click.
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Opaque dark gray, applied to both the navigation bar and the status bar on API 21 and later.
_navigationbarcolor((int) (0xff414141));
mostCurrent._lbllis.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
return "";
}
/**
 * The back key opens a modal Yes/No dialog, and Yes finishes the activity and exits the app. Back
 * is reported as handled either way, so No keeps the activity open instead of letting
 * HandleKeyDelayed finish it. Other keys return false and get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to exit the app?"),BA.ObjectToCharSequence("Exit the application"),"Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only a denied storage permission sets _dlcount to 1, which stops _loadadreward_click from
 * loading a rewarded ad. Any other result, including results for other permissions, sets it back
 * to 0.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE) && _result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Access is required for application features."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
_dlcount = (int) (1);
 }else {
_dlcount = (int) (0);
 };
return "";
}
/**
 * Restores full volume, since _iad_receivead mutes the player, and starts the timer. While music
 * plays it restarts the rotation and rolls Rnd(0,19), which gives 0 to 18, so an interstitial
 * appears on 9, about one resume in nineteen. When an up tun0 interface is found, it runs
 * _save_click after showing "Wait...".
 */
public static String  _activity_resume() throws Exception{
JavaObject _cr = null;
if (mostCurrent._iad.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mp.SetVolume((float) (1),(float) (1));
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_animationload_click();
_adsrnd = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (19));
anywheresoftware.b4a.keywords.Common.LogImpl("11507338",BA.NumberToString(_adsrnd)+"adsrnd",(int) (0));
if (_adsrnd==9) { 
mostCurrent._admobmoudule._showinterstitialad(mostCurrent.activityBA,mostCurrent._iad,mostCurrent._activity,menu.getObject());
 };
 };
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mp.SetVolume((float) (1),(float) (1));
 };
_cr = new JavaObject();
_cr.InitializeContext(processBA);
// hasvpn is called on this activity through JavaObject, and its boxed result is compared with
// True.
if ((_cr.RunMethod("hasvpn",(Object[])(anywheresoftware.b4a.keywords.Common.Null))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._tsave.setText(BA.ObjectToCharSequence("Wait..."));
_save_click();
 };
return "";
}
/**
 * Clears the panel before adding the banner view at full panel size, so repeated receive events do
 * not stack copies.
 */
public static String  _ad_receivead() throws Exception{
mostCurrent._pnlad.RemoveAllViews();
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
return "";
}
/**
 * Reads the package name stored in 7.txt and opens its store page. It then hides the image,
 * switches the area to a banner and removes the "Ad" label.
 */
public static String  _add_click() throws Exception{
_adpackage = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"7.txt");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._lstar.OpenBrowser("https://play.google.com/store/apps/details?id="+_adpackage)));
mostCurrent._add.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._admobmoudule._showbannerad(mostCurrent.activityBA,mostCurrent._pnlad,mostCurrent._adview1,mostCurrent._activity,menu.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("11114118","click shod Tamam",(int) (0));
mostCurrent._lbl.RemoveView();
return "";
}
public static String  _adreward_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("13211265","Closed",(int) (0));
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _adreward_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("13145729","Opened",(int) (0));
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows "USE VPN" on the save label, makes it blink by fading alpha from 1 to 0 and back for 1000
 * ms repeated, and tries loading another rewarded ad, which only happens while _dlcount is 0.
 */
public static String  _adreward_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("13080193","Failed: "+_error,(int) (0));
mostCurrent._tsave.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tsave.setText(BA.ObjectToCharSequence("USE VPN"));
mostCurrent._anim.InitializeAlpha(mostCurrent.activityBA,"anim",(float) (1),(float) (0));
mostCurrent._anim.setDuration((long) (1000));
mostCurrent._anim.Start((android.view.View)(mostCurrent._tsave.getObject()));
mostCurrent._anim.setRepeatCount(android.view.animation.Animation.INFINITE);
mostCurrent._anim.setRepeatMode(mostCurrent._anim.REPEATMODE_REVERSE);
_loadadreward_click();
return "";
}
/**
 * The download button is shown and enabled only when the current title has not been saved yet. The
 * path checked is the external root plus /Music/ plus the app label, with the file named
 * title.mp3, the same path that _jobdone writes.
 */
public static String  _adreward_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("13014658","Ad received. Now wait for the right moment to show the ad.",(int) (0));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),mostCurrent._title.getText()+".mp3")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tsave.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tsave.setText(BA.ObjectToCharSequence(""));
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dl.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_roshan = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _adreward_rewarded(Object _type) throws Exception{
// Marks a download in progress so no new rewarded ad is loaded. _jobdone resets it to 0 after
// saving or when the download fails.
_dlcount = (int) (1);
// The URL is the starter's music base plus the track index, so track 3 fetches base + "3.mp3". The
// progress dialog shown next is closed by _jobdone.
_mdl._download(mostCurrent._starter._linkmusic+BA.NumberToString(mostCurrent._starter._trackindex)+".mp3");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading Music:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"("+mostCurrent._title.getText()+".mp3\")"));
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the rewarded ad only if it is ready; otherwise the tap does nothing and no download
 * starts.
 */
public static String  _adsrewarded_click() throws Exception{
if (mostCurrent._adreward.getReady()) { 
mostCurrent._adreward.Show();
 };
return "";
}
/**
 * Rotates both images from 0 to −360 degrees over 3000 ms, repeating forever, then gives the
 * animation a linear interpolator.
 */
public static String  _animationload_click() throws Exception{
JavaObject _jo = null;
JavaObject _lin = null;
mostCurrent._anim.InitializeRotateCenter(mostCurrent.activityBA,"anim",(float) (0),(float) (-360),(android.view.View)(mostCurrent._carkh.getObject()));
mostCurrent._anim.InitializeRotateCenter(mostCurrent.activityBA,"anim",(float) (0),(float) (-360),(android.view.View)(mostCurrent._carkh2.getObject()));
mostCurrent._anim.setDuration((long) (3000));
mostCurrent._anim.setRepeatCount(android.view.animation.Animation.INFINITE);
mostCurrent._anim.Start((android.view.View)(mostCurrent._carkh.getObject()));
mostCurrent._anim.Start((android.view.View)(mostCurrent._carkh2.getObject()));
_jo = new JavaObject();
// Wraps the underlying Android Animation object so that its setInterpolator method can be called
// by reflection.
_jo = (JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(mostCurrent._anim.getObject())));
_lin = new JavaObject();
_lin.InitializeNewInstance("android.view.animation.LinearInterpolator",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// constant rotation speed instead of the default accelerate/decelerate
_jo.RunMethod("setInterpolator",new Object[]{_lin.getObject()});
return "";
}
/**
 * The seek bar works in thousandths of the track. For example, a user value of 250 on a 200000 ms
 * track seeks to 50000 ms. Changes made by the timer pass userchanged false and are ignored, so
 * setValue does not feed back into a seek.
 */
public static String  _barposition_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mp.setPosition((int) (_value/(double)1000*mostCurrent._starter._mp.getDuration()));
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._starter._mp.Play();
 };
// Refreshes the bar and time labels right away instead of waiting for the next tick.
_timer1_tick();
 };
return "";
}
/**
 * Removes the panel's children from the last index down to 0, so each RemoveViewAt leaves the
 * lower indices valid. With three children, i runs 2, 1, 0; with none, i starts at −1 and the loop
 * does not run. The panel height is then reset to 0.5% of the width.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1) throws Exception{
int _i = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_scroll1.getPanel().getNumberOfViews()-1) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_scroll1.getPanel().RemoveViewAt(_i);
 }
};
_scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA));
return "";
}
/**
 * Milliseconds are rounded to whole seconds and then split into minutes and seconds. For example,
 * 125600 ms rounds to 126 s, giving 2 minutes and 6 seconds, which prints as "2:06" because
 * seconds are padded to two digits.
 */
public static String  _converttotimeformat(int _time) throws Exception{
int _min = 0;
int _sec = 0;
_min = 0;
_sec = 0;
_sec = (int) (anywheresoftware.b4a.keywords.Common.Round(_time/(double)1000));
_min = (int) (anywheresoftware.b4a.keywords.Common.Floor(_sec/(double)60));
_sec = (int) (_sec%60);
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(_min,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (0));
return "";
}
/**
 * After the user confirms, the app's folder under external Music is created if it is missing and
 * the rewarded ad is shown. The download itself starts only in _adreward_rewarded once the ad pays
 * out.
 */
public static String  _dl_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("To download this song, watch an award-winning promotional video."),BA.ObjectToCharSequence("Show Video Ads"),"Show Video","Cancel","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotv128.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName());
anywheresoftware.b4a.keywords.Common.LogImpl("12818054","acme Dorost shod",(int) (0));
 };
_adsrewarded_click();
 };
return "";
}
/**
 * Runs once per activity instance before activity_create and gives each view field a fresh
 * wrapper. _top starts at 3% of the width, but _loaddate_click overwrites it.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
mostCurrent._label22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllistm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._anim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._carkh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._carkh2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._reap1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reap2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnext = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlstar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllis = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pause = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lstar = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._add = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._fontsize = new b4a.example.autoscalefont();
_rrr = 0;
_ggg = 0;
_bbb = 0;
mostCurrent._lblad = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllist = new anywheresoftware.b4a.objects.PanelWrapper();
_linkad = "";
mostCurrent._barposition = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._timers = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timers2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._waveview = new com.sylavio.axwaveanimation.AXWaveView();
mostCurrent._pnlbala = new anywheresoftware.b4a.objects.PanelWrapper();
_adpackage = "";
mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adreward = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
mostCurrent._arialib1 = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._tsave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._share = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Shows the interstitial as soon as it is ready and mutes the player; _activity_resume turns the
 * volume back up once the ad screen closes.
 */
public static String  _iad_receivead() throws Exception{
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iad.Show();
mostCurrent._starter._mp.SetVolume((float) (0),(float) (0));
 };
return "";
}
/**
 * Adds two wave states. State 1 uses a radial shader from the copied theme colors, and state 2
 * uses a magenta-to-red shader with the event prefix WaveState2 so that _wavestate2_updatetargets
 * moves it. Both are square at the view's width. The view then starts in state 2 at maximum
 * amplitude with the circle on, and clicks go to wave_click.
 */
public static String  _initwaveview() throws Exception{
com.sylavio.axwaveanimation.AXWeavingState _weavingstate = null;
anywheresoftware.b4a.agraham.reflection.Reflection _clicklistener = null;
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_weavingstate = new com.sylavio.axwaveanimation.AXWeavingState();
_weavingstate.Initialize3((int) (1),mostCurrent._waveview.CreateRadialShader((float) (200),anywheresoftware.b4a.keywords.Common.Colors.RGB(_rr,_gg,_bb),anywheresoftware.b4a.keywords.Common.Colors.RGB(_rrr,_ggg,_bbb)));
_weavingstate.setWidth(mostCurrent._waveview.getWidth());
_weavingstate.setHeight(_weavingstate.getWidth());
mostCurrent._waveview.AddState((int) (1),(_weavingstate.getObject()));
_weavingstate = new com.sylavio.axwaveanimation.AXWeavingState();
_weavingstate.Initialize((int) (2),mostCurrent._waveview.CreateRadialShader((float) (300),anywheresoftware.b4a.keywords.Common.Colors.Magenta,anywheresoftware.b4a.keywords.Common.Colors.Red),processBA,"WaveState2");
_weavingstate.setWidth(mostCurrent._waveview.getWidth());
_weavingstate.setHeight(_weavingstate.getWidth());
mostCurrent._waveview.AddState((int) (2),(_weavingstate.getObject()));
mostCurrent._waveview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setAmplitude((float) (100));
// MAX_AMPLITUDE * 100 / 100 equals MAX_AMPLITUDE, so this replaces the 100 set just before it.
mostCurrent._waveview.setAmplitude((float) (mostCurrent._waveview.getMAX_AMPLITUDE()*100/(double)100));
mostCurrent._waveview.SetState((int) (2));
mostCurrent._waveview.setCircleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setCircleRadius((float) (0));
_clicklistener = new anywheresoftware.b4a.agraham.reflection.Reflection();
_clicklistener.Target = mostCurrent._waveview.getObject();
_clicklistener.SetOnClickListener(processBA,"Wave_Click");
mostCurrent._waveview.setPrepareToRemoveColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._waveview.setPrepareToRemoveSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._waveview.setPrepareToRemoveAngle(45);
mostCurrent._waveview.setPrepareToRemoveShader(mostCurrent._waveview.CreateLinearShader(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)),(int) (0xffd54141),(int) (0xfff76e7e),(int) (0)));
mostCurrent._waveview.setPrepareToRemoveWaveEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the progress dialog for every job, then branches on the job name. A successful "mdl" job
 * writes the track and marks it saved, "htt" saves the next text file and continues the chain, and
 * "img" saves and shows the ad image. Of the failures, only a failed "mdl" job is handled, by
 * resetting _dlcount.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _image = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
if ((_job._jobname).equals("mdl")) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file name comes from the title shown when the job finishes, and an existing file is
// overwritten because append is false.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),mostCurrent._title.getText()+".mp3",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Download Complete!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Saved To: Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"/"+mostCurrent._title.getText()+".mp3"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
// Reopens rewarded ad loading, then _save_click switches the button to its saved state because the
// file now exists.
_dlcount = (int) (0);
_save_click();
 };
if ((_job._jobname).equals("htt")) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file is named after the current _textnumber, which assumes only one text job is running.
// Example: the job started with 6 is saved as 6.txt before _tok_click moves on to 7.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),BA.NumberToString(_textnumber)+".txt",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// Once 7.txt has been saved, _tok_click moves to 8, downloads 8.txt, starts the image and sets
// _textnumber to 8. The 8.txt result then fails this test, so the chain stops.
if (_textnumber<8) { 
_tok_click();
 };
 };
if ((_job._jobname).equals("img")) { 
_image = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_image = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"0.jpg",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_image.getObject()));
_image.Close();
// The image bitmap is shown in _add, which becomes visible for the first time here.
mostCurrent._add.setBitmap((android.graphics.Bitmap)(_job._getbitmap().getObject()));
mostCurrent._add.setVisible(anywheresoftware.b4a.keywords.Common.True);
// For ad type 1, a white "Ad" label in bold black 18-point text is added at 93% of the width,
// level with the top of the image placed in _myads_click.
if (_adtype==1) { 
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"lbl");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lbl.setText(BA.ObjectToCharSequence("Ad"));
mostCurrent._lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbl.setTextSize((float) (18));
 };
 };
 }else if ((_job._jobname).equals("mdl")) { 
// A failed track download clears the in-progress flag so that a new rewarded ad can be loaded.
_dlcount = (int) (0);
 };
return "";
}
public static String  _lblad_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ads.getObject()));
return "";
}
/**
 * Only loads while _dlcount is 0, that is when no download is running and storage access was not
 * denied. The value at index 3 of tt1.lis is passed to LoadAd, so the list needs at least four
 * entries.
 */
public static String  _loadadreward_click() throws Exception{
int _i = 0;
if (_dlcount==0) { 
mostCurrent._adreward.Initialize(mostCurrent.activityBA,"adreward");
_adsettings = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tt1.lis");
{
final int step4 = 1;
final int limit4 = (int) (_adsettings.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_adsettings.Get(_i);
 }
};
mostCurrent._adreward.LoadAd(BA.ObjectToString(_adsettings.Get((int) (3))));
 };
return "";
}
/**
 * Clears the scroll panel and adds one row per entry of tt2.lis, each 66 dip tall with a gap of
 * 0.25% of the width. For example, with three entries, a width of 400 px and a density of 1, the
 * rows sit at 1, 68 and 135, and the panel height becomes 202.
 */
public static String  _loaddate_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
_clearscrollview(mostCurrent._scrollview1);
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.25),mostCurrent.activityBA);
mostCurrent._starter._list = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tt2.lis");
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._starter._list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._starter._trackindex = _i;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_pn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
// Loading the row layout rebinds _label22, _lblicon and _pnllistm to the new row's views, which is
// why they are set right after this call.
_pn.LoadLayout("basicapp",mostCurrent.activityBA);
mostCurrent._label22.setText(BA.ObjectToCharSequence(mostCurrent._starter._list.Get(mostCurrent._starter._trackindex)));
mostCurrent._label22.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (20))));
mostCurrent._lblicon.setTextSize((float) (mostCurrent._fontsize._returnscaledsize((int) (30))));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.25),mostCurrent.activityBA));
// The row index is stored as the panel's tag, and _pnllistm_click reads it back to pick the track.
mostCurrent._pnllistm.setTag((Object)(mostCurrent._starter._trackindex));
 }
};
mostCurrent._scrollview1.getPanel().setHeight(_top);
return "";
}
/**
 * Callers must set _trackindex first: the starter's load_mp loads the track and the title is read
 * from the list at that index. The rotation stops and the pause button is shown.
 */
public static String  _loadmusic_click() throws Exception{
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh.getObject()));
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh2.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"load_mp");
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._starter._list.Get(mostCurrent._starter._trackindex)));
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reads the ad type from index 2 of tt0.lis. Type 1 places the image view across the full width,
 * 100 dip tall, starting 50 dip above 80% of the height; any other type shows a banner and removes
 * the "Ad" label if one was created.
 */
public static String  _myads_click() throws Exception{
int _i = 0;
_adsettings = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tt0.lis");
{
final int step2 = 1;
final int limit2 = (int) (_adsettings.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_adtype = _i;
 }
};
_adtype = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_adsettings.Get((int) (2))));
if (_adtype==1) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._add.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._add.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(android.view.Gravity.RIGHT,android.view.Gravity.FILL));
 }else {
mostCurrent._admobmoudule._showbannerad(mostCurrent.activityBA,mostCurrent._pnlad,mostCurrent._adview1,mostCurrent._activity,menu.getObject());
if (mostCurrent._lbl.IsInitialized()) { 
mostCurrent._lbl.RemoveView();};
 };
return "";
}
public static String  _navigationbarcolor(int _color2) throws Exception{
JavaObject _jb = null;
JavaObject _w = null;
// System bar colors exist from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
// FLAG_TRANSLUCENT_STATUS cleared for the colors to be drawn.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jb = new JavaObject();
_jb.InitializeContext(processBA);
_w = new JavaObject();
_w = (_jb.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_w.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_w.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_w.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color2)});
_w.RunMethod("setStatusBarColor",new Object[]{(Object)(_color2)});
 };
return "";
}
/**
 * Stops the rotation, pauses playback through the starter's puse sub and swaps the pause button
 * for the play button.
 */
public static String  _pause_click() throws Exception{
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh.getObject()));
mostCurrent._anim.Stop((android.view.View)(mostCurrent._carkh2.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"puse");
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pback_touch(int _action,float _x,float _y) throws Exception{
// switchObjectToInt returns 0 for ACTION_DOWN and 1 for ACTION_UP, and moves or other actions
// match no case. The track changes on press, and the label shrinks on press and grows back on
// release.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"privatmusic");
_loadmusic_click();
mostCurrent._lblback.setTextSize((float) (25));
 break; }
case 1: {
mostCurrent._lblback.setTextSize((float) (35));
 break; }
}
;
return "";
}
/**
 * Each play tap starts playback through the starter, shows the wave and the pause button, asks the
 * ad module for an interstitial and restarts the rotation.
 */
public static String  _play_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._admobmoudule._showinterstitialad(mostCurrent.activityBA,mostCurrent._iad,mostCurrent._activity,menu.getObject());
mostCurrent._waveview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_animationload_click();
return "";
}
public static String  _pnext_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"nextmusic");
_loadmusic_click();
mostCurrent._lblnext.setTextSize((float) (25));
 break; }
case 1: {
mostCurrent._lblnext.setTextSize((float) (35));
 break; }
}
;
return "";
}
public static String  _pnllistm_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the row panel that was tapped, and its tag holds the index set in _loaddate_click.
_pn = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._starter._trackindex = (int) (BA.ObjectToNumber(_pn.getTag()));
mostCurrent._starter._list.Get(mostCurrent._starter._trackindex);
_loadmusic_click();
return "";
}
/**
 * Press shrinks the star label; release restores it and opens this app's store page.
 */
public static String  _pnlstar_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP)) {
case 0: {
mostCurrent._lblstar.setTextSize((float) (25));
 break; }
case 1: {
mostCurrent._lblstar.setTextSize((float) (35));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._lstar.OpenBrowser("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName())));
 break; }
}
;
return "";
}
/**
 * Creates the process-wide objects and resets the counters; since these are static, they are
 * shared by every instance of this activity.
 */
public static String  _process_globals() throws Exception{
_r = 0;
_rr = 0;
_gg = 0;
_bb = 0;
_phone1 = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_htt = new httpjob();
_htt2 = new httpjob();
_mdl = new httpjob();
_textnumber = 0;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_adtype = 0;
_adsettings = new anywheresoftware.b4a.objects.collections.List();
_adsrnd = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_dlcount = 0;
_roshan = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The two labels form a toggle: tapping reap1 sets the starter's _repeat to 1 and shows reap2, and
 * tapping reap2 sets it back to 0.
 */
public static String  _reap1_click() throws Exception{
mostCurrent._starter._repeat = (int) (1);
mostCurrent._reap2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._reap1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _reap2_click() throws Exception{
mostCurrent._starter._repeat = (int) (0);
mostCurrent._reap1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._reap2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * If the current title has already been saved, the button shows the saved state, the save label
 * stops blinking and the button is disabled. Otherwise a rewarded ad is loaded and the button is
 * shown gray and disabled until _adreward_receivead enables it.
 */
public static String  _save_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Music/"+anywheresoftware.b4a.keywords.Common.Application.getLabelName(),mostCurrent._title.getText()+".mp3")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tsave.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._anim.Stop((android.view.View)(mostCurrent._tsave.getObject()));
mostCurrent._tsave.setText(BA.ObjectToCharSequence("Saved"));
mostCurrent._dl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe2bf)));
mostCurrent._dl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_loadadreward_click();
mostCurrent._dl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tsave.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(122,122,122));
mostCurrent._dl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe2c0)));
mostCurrent._dl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sends this app's store link as plain text through a chooser titled with the app label.
 */
public static String  _share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
_i.WrapAsIntentChooser("Share Application "+anywheresoftware.b4a.keywords.Common.Application.getLabelName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Runs only while music plays. For example, position 30000 of 120000 ms sets the bar to 250 and
 * the labels to "0:30" and "2:00".
 */
public static String  _timer1_tick() throws Exception{
if (mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._barposition.setValue((int) ((double) mostCurrent._starter._mp.getPosition()/mostCurrent._starter._mp.getDuration()*1000.0));
mostCurrent._timers.setText(BA.ObjectToCharSequence(""+_converttotimeformat(mostCurrent._starter._mp.getPosition())));
mostCurrent._timers2.setText(BA.ObjectToCharSequence(""+_converttotimeformat(mostCurrent._starter._mp.getDuration())));
 };
return "";
}
public static String  _titile() throws Exception{
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._starter._list.Get(mostCurrent._starter._trackindex)));
// Rnd(0,7) gives 0 to 6, so an interstitial is shown on 3, about one call in seven.
_adsrnd = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (7));
anywheresoftware.b4a.keywords.Common.LogImpl("11441795",BA.NumberToString(_adsrnd)+"adsrnd",(int) (0));
if (_adsrnd==3) { 
mostCurrent._admobmoudule._showinterstitialad(mostCurrent.activityBA,mostCurrent._iad,mostCurrent._activity,menu.getObject());
 };
return "";
}
/**
 * Moves to the next text file and downloads it. Once 7.txt exists it also starts the "img" job for
 * 0.jpg at the same base URL.
 */
public static String  _tok_click() throws Exception{
_textnumber = (int) (_textnumber+1);
_htt._download(_linkad+BA.NumberToString(_textnumber)+".txt");
anywheresoftware.b4a.keywords.Common.LogImpl("12424835",BA.NumberToString(_textnumber),(int) (0));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"7.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_htt2._initialize(processBA,"img",menu.getObject());
_htt2._download(_linkad+"0"+".jpg");
// Setting _textnumber to 8 ends the text chain in _jobdone once the image job is started.
_textnumber = (int) (8);
 };
return "";
}
/**
 * Both branches switch the wave to state 2; only when the current state was not 1 does playback
 * also pause.
 */
public static String  _wave_click(Object _view) throws Exception{
com.sylavio.axwaveanimation.AXWeavingState _weavingstate = null;
_weavingstate = new com.sylavio.axwaveanimation.AXWeavingState();
_weavingstate = (com.sylavio.axwaveanimation.AXWeavingState) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.sylavio.axwaveanimation.AXWeavingState(), mostCurrent._waveview.getCurrentState()));
if (_weavingstate.getState()==1) { 
mostCurrent._waveview.SetState((int) (2));
 }else {
mostCurrent._waveview.SetState((int) (2));
_pause_click();
 };
return "";
}
/**
 * Picks new random targets for state 2. Rnd(1,200) gives 1 to 199, so X falls between 0.2005 and
 * 0.2995, and Rnd(1,100) gives 1 to 99, so Y falls between 0.701 and 0.799.
 */
public static String  _wavestate2_updatetargets(com.sylavio.axwaveanimation.AXWeavingState _state) throws Exception{
_state.setTargetX((float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (200))*0.1F/(double)200+0.2F));
_state.setTargetY((float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (100))*0.1F/(double)100+0.7F));
return "";
}
// True when a network interface named "tun0" is up, which is how an active VPN usually shows.
public boolean hasvpn(){
		java.util.List<String> names = new ArrayList<String>();
		try {
		    // Collects the names of the interfaces that are up; if listing throws, the names
		    // gathered so far are kept.
		    for(NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())){
		        if(ni.isUp()) names.add(ni.getName());
		    }
		}catch (Exception e) {
		}

		// Needs an exact name match, and stays a public instance method because _activity_resume
		// calls it on the activity through JavaObject.
		return names.contains("tun0"); 
}

    public void ChangeColor(final SeekBar seekBar, int color) 
{
      // SRC_IN replaces the drawable's colors with the given color but keeps its alpha, so the
      // progress track and the thumb keep their shapes while taking the tint.
      seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
}
}
