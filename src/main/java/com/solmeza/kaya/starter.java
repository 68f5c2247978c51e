/*
 * Runs an Android service that streams numbered MP3 tracks from a URL prefix and keeps a media
 * notification with next, previous and play controls. A broadcast receiver forwards broadcasts
 * into the service. On first creation, onCreate builds the process-wide BA context and raises
 * service_create. Each start then goes through handleStart into _service_start, which picks an
 * action from the intent's Notification_Click_Tag extra. Playback state lives in static fields
 * that every handler reads and writes: the player, the track index, the track list, the URL
 * prefix, the display name and the button state. Almost every action ends in _notif1, which
 * rebuilds the notification.
 */
package com.solmeza.kaya;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

public class starter extends  android.app.Service{
	/**
	 * Forwards every broadcast it receives to the starter service. The original intent rides along
	 * as the extra b4a_internal_intent, and only when it is non-null.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Holds the latest service instance, set in onCreate. The static handlers reach the menu,
     * codes and ServiceHelper through it, so they depend on onCreate having run.
     */
    static starter mostCurrent;
	/**
	 * Created only once per process, so a service recreated later reuses the same BA and its event
	 * handler table.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solmeza.kaya", "com.solmeza.kaya.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection. If the class or method is missing, the error is rethrown as a
                // RuntimeException and creation fails.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // handleStart later looks up service_start in processBA.htSubs, so the handler table
            // is filled with this class's subs here.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Unlike processBA, a fresh helper is made for every instance. _service_create uses it to
        // call StartForeground.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solmeza.kaya.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper returns false, the start is deferred. The queued runnable raises
        // service_create again, handles the start, and then removes itself from the wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        public void run() {
           handleStart(intent);
        }}))
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY means the system does not restart the service after killing it unless a
        // new start intent arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Reaches _service_taskremoved, which calls _closemusic, so removing the task cancels the
        // notification and exits.
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub exists, the start does nothing. If the sub takes a parameter, as
    	// _service_start does, the intent is wrapped and passed to it.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// No event is raised here, so _service_destroy is never reached from onDestroy.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null makes the service start-only: no client can bind to it.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public menu _menu = null;
public ads _ads = null;
public codes _codes = null;
public admobmoudule _admobmoudule = null;
public httputils2service _httputils2service = null;
/**
 * One player is shared by every handler. Initialize with prefix mp routes its events to
 * _mp_complete, _mp_streamready, _mp_streambuffer and _mp_streamerror.
 */
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mp = null;
/**
 * _data[0] is the focus-change code. Both kinds of loss mute the player by setting both channels
 * to 0 instead of pausing it, and AUDIOFOCUS_GAIN sets them back to 1. Any other code leaves the
 * volume as it is. Exceptions are stored with setLastException rather than thrown.
 */
public static Object  _audio_event(String _event,Object[] _data) throws Exception{
try {
Common.LogImpl("16750210",BA.ObjectToString(_data[(int) (0)]),0);
if ((_data[(int) (0)]).equals((Object)(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)) || (_data[(int) (0)]).equals((Object)(android.media.AudioManager.AUDIOFOCUS_LOSS))) { 
_mp.SetVolume((float) (0),(float) (0));
 };
if ((_data[(int) (0)]).equals((Object)(android.media.AudioManager.AUDIOFOCUS_GAIN))) { 
_mp.SetVolume((float) (1),(float) (1));
 };
}
catch (Exception e5) {
			processBA.setLastException(e5);
}
return Common.Null;
}
/**
 * Notification id 1 is the same id used by Notify and StartForeground, so the cancel removes the
 * foreground notification.
 */
public static String  _closemusic() throws Exception{
_notbuild.Cancel(processBA,(int) (1));
Common.ExitApplication();
_stop();
return "";
}
/**
 * Decodes UTF-8 from the start of the array up to the first zero byte, or up to _count bytes if
 * none is found. For example, {65,66,0,67} with _count 4 gives "AB". With _count 0 the loop is
 * skipped and the result is "". _count must not exceed _data.length.
 */
public static String  _convertbytestostring(byte[] _data,int _count) throws Exception{
String _res = "";
int _i = 0;
_res = "";
{
final int step2 = 1;
final int limit2 = (int) (_count-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// stop at the first zero byte
if (_data[_i]==0) { 
_res = Common.BytesToString(_data,(int) (0),_i,"UTF8");
return _res;
 };
 }
};
_res = Common.BytesToString(_data,(int) (0),_count,"UTF8");
return _res;
}
/**
 * Holds the track names read from 0.lis. _titile indexes it by _trackindex, and _nextmusic uses
 * its size as the upper bound.
 */
public static anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * Builds the track URL from the prefix in ll.txt plus the index. For example, prefix ".../song"
 * with _trackindex = 4 loads ".../song4.mp3". Without ll.txt nothing is loaded after the stop.
 */
public static String  _load_mp() throws Exception{
_mp.Stop();
_mp.Initialize(processBA,"mp");
if (Common.File.Exists(Common.File.getDirInternal(),"ll.txt")) { 
_linkmusic = Common.File.ReadString(Common.File.getDirInternal(),"ll.txt");
// Playback does not start here. Play is called in _mp_streamready once the stream reports that it
// is ready.
_mp.Load(processBA,_linkmusic+BA.NumberToString(_trackindex)+".mp3");
 };
return "";
}
/**
 * Zero-based position in _list, also used as the number appended to the URL prefix. _nextmusic
 * clamps it to the last index and _privatmusic clamps it at 0.
 */
public static int _trackindex = 0;
public static String  _mp_complete() throws Exception{
// When _repeat is 1 the current track is repeated; otherwise playback moves to the next one.
// service_create resets _repeat to 0.
if (_repeat==1) { 
_mp.setLooping(Common.True);
Common.LogImpl("16488067",BA.NumberToString(_trackindex),0);
// _play restarts the current track, resets _numbtn to 0 and rebuilds the notification.
_play();
 }else {
_nextmusic();
 };
return "";
}
public static String  _mp_streambuffer(int _percent) throws Exception{
// Buffering progress is only logged.
Common.LogImpl("16356994","buffering="+BA.NumberToString(_percent),0);
return "";
}
public static String  _mp_streamerror(String _error,int _code) throws Exception{
// Stream errors are logged with their message and code; nothing else reacts to them here.
Common.LogImpl("16422529","error="+_error,0);
Common.LogImpl("16422530","error="+BA.NumberToString(_code),0);
return "";
}
/**
 * _titile puts the new track's name in _name before _notif1 rebuilds the notification, so the
 * notification shows that name and the pause icon.
 */
public static String  _mp_streamready() throws Exception{
Common.LogImpl("16291458","ready for play",0);
_mp.Play();
Common.LogImpl("16291460","is playing check="+BA.ObjectToString(_mp.IsPlaying()),0);
_titile();
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"titile");
// The menu's titile sub is always called, while these three menu subs run only when the player
// reports that it is playing.
if (_mp.IsPlaying()) { 
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"animationload_click");
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"InitWaveView");
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"Save_click");
 };
_notif1();
Common.ProgressDialogHide();
return "";
}
/**
 * Replaces _list with the contents of 0.lis from internal storage. If the file is missing, _list
 * keeps its current contents, which _service_create has just cleared.
 */
public static String  _mylist() throws Exception{
if (Common.File.Exists(Common.File.getDirInternal(),BA.NumberToString(0)+".lis")) { 
_list = Common.File.ReadList(Common.File.getDirInternal(),BA.NumberToString(0)+".lis");
 };
return "";
}
public static String  _nextmusic() throws Exception{
// Clamps at the last index. With 3 tracks and _trackindex = 2, _trackindex stays at 2. On an
// empty list _trackindex becomes -1.
_trackindex = (int) (_trackindex+1);
if (_trackindex>_list.getSize()-1) { 
_trackindex = (int) (_list.getSize()-1);
 };
_load_mp();
return "";
}
public static barxdroid.NotificationBuilder.NotificationBuilder _notbuild = null;
public static barxdroid.NotificationBuilder.NotificationCustomLayout _customsmall = null;
public static barxdroid.NotificationBuilder.NotificationCustomLayout _customexpand = null;
public static String _linkmusic = "";
/**
 * Rebuilds the whole notification on every call: the builder and both layouts are re-initialized,
 * so nothing set by an earlier call carries over. The small layout uses a 60dp cover with 16dp and
 * 20dp buttons, and the expanded layout uses 110dp with 18dp and 22dp buttons.
 */
public static String  _notif1() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
anywheresoftware.b4j.object.JavaObject _channel = null;
_notbuild.Initialize(processBA);
_notbuild.setOnGoingEvent(Common.True);
_customsmall.Initialize("small");
_customexpand.Initialize("big");
_customsmall.SetImage("cover",(Object)(Common.Application.getIcon().Resize(Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (60)),Common.True).getObject()));
_customexpand.SetImage("cover",(Object)(Common.Application.getIcon().Resize(Common.DipToCurrent((int) (110)),Common.DipToCurrent((int) (110)),Common.True).getObject()));
_customsmall.SetImage("next",(Common.LoadBitmapResize(Common.File.getDirAssets(),"next.png",Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (16)),Common.True)).getObject());
_customexpand.SetImage("next",(Common.LoadBitmapResize(Common.File.getDirAssets(),"next.png",Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18)),Common.True)).getObject());
_customsmall.SetImage("prv",(Common.LoadBitmapResize(Common.File.getDirAssets(),"preview.png",Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (16)),Common.True)).getObject());
_customexpand.SetImage("prv",(Common.LoadBitmapResize(Common.File.getDirAssets(),"preview.png",Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18)),Common.True)).getObject());
// The center button shows pause.png while playing and play.png otherwise. Because of this, _puse
// and _play must change the player state before calling this method.
if (_mp.IsPlaying()) { 
_customsmall.SetImage("play",(Common.LoadBitmapResize(Common.File.getDirAssets(),"pause.png",Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.True)).getObject());
_customexpand.SetImage("play",(Common.LoadBitmapResize(Common.File.getDirAssets(),"pause.png",Common.DipToCurrent((int) (22)),Common.DipToCurrent((int) (22)),Common.True)).getObject());
 }else {
_customsmall.SetImage("play",(Common.LoadBitmapResize(Common.File.getDirAssets(),"play.png",Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.True)).getObject());
_customexpand.SetImage("play",(Common.LoadBitmapResize(Common.File.getDirAssets(),"play.png",Common.DipToCurrent((int) (22)),Common.DipToCurrent((int) (22)),Common.True)).getObject());
 };
_customexpand.SetTextField("text",_name);
_customsmall.SetTextField("text",_name);
_customexpand.SetTextField("test",Common.Application.getLabelName());
_customsmall.SetTextField("test",Common.Application.getLabelName());
// Button clicks are routed to this service with the tags next, perv and play, which _service_start
// maps to actions.
_customexpand.setEnableClickEvent(processBA,"next",starter.getObject(),"next");
_customexpand.setEnableClickEvent(processBA,"prv",starter.getObject(),"perv");
_customexpand.setEnableClickEvent(processBA,"play",starter.getObject(),"play");
_customsmall.setEnableClickEvent(processBA,"next",starter.getObject(),"next");
_customsmall.setEnableClickEvent(processBA,"prv",starter.getObject(),"perv");
_customsmall.setEnableClickEvent(processBA,"play",starter.getObject(),"play");
_notbuild.setDefaultLight(Common.False);
_notbuild.setDefaultSound(Common.False);
_notbuild.setDefaultVibrate(Common.False);
_notbuild.setCustomLayout(_customsmall.BuildLayout());
_notbuild.setBigCustomLayout(_customexpand.BuildLayout());
_notbuild.setPriority((int) (1));
_notbuild.setAutoCancel(Common.False);
_notbuild.setSmallIcon("smallicon");
// Android 8+ needs a notification channel
if (Phone.getSdkVersion()>=26) { 
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo1.InitializeContext(processBA);
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo2.InitializeStatic("android.app.NotificationManager");
_channel = new anywheresoftware.b4j.object.JavaObject();
// Android does not change the importance of a channel that already exists, so repeated calls with
// the same id leave the first settings in place.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)("MyChannelId1"),(Object)(Common.Application.getLabelName()),(Object)(android.app.NotificationManager.IMPORTANCE_LOW)});
_channel.RunMethod("enableLights",new Object[]{(Object)(Common.True)});
_channel.RunMethod("enableVibration",new Object[]{(Object)(Common.True)});
_jo1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo1.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_jo1.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_notbuild.getObject()));
// The channel id is set by reflection on the underlying builder object so that the notification
// uses the channel created above.
_jo.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
// Posting with id 1, the id passed to StartForeground, updates the foreground notification in
// place.
_notbuild.Notify(processBA,(int) (1));
return "";
}
public static String  _play() throws Exception{
_mp.Play();
// _numbtn 0 marks the playing state and 1 marks paused; _play_pausemusic uses it to decide which
// menu sub to call.
_numbtn = (int) (0);
_notif1();
return "";
}
public static int _numbtn = 0;
/**
 * Toggles the state based on IsPlaying. For example, while playing, _puse sets _numbtn to 1, so
 * the menu's pause_Click runs.
 */
public static String  _play_pausemusic() throws Exception{
if (_mp.IsPlaying()) { 
_puse();
_notif1();
 }else {
_play();
_notif1();
 };
if (_numbtn==1) { 
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"pause_Click");
 }else {
Common.CallSubNew(processBA,(Object)((mostCurrent._menu.getObject())),"play_Click");
 };
return "";
}
/**
 * Steps back one track, clamped at 0: at index 0 it reloads track 0. Unlike _load_mp, it loads
 * from the cached _linkmusic without stopping, re-initializing the player or re-reading ll.txt.
 */
public static String  _privatmusic() throws Exception{
_trackindex = (int) (_trackindex-1);
if (_trackindex<0) { 
_trackindex = (int) (0);
 };
_mp.Load(processBA,_linkmusic+BA.NumberToString(_trackindex)+".mp3");
return "";
}
/**
 * Resets every static field to its default. The player and list objects are created here but are
 * only initialized in _service_create.
 */
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_trackindex = (int) (0);
_list = new anywheresoftware.b4a.objects.collections.List();
_notbuild = new barxdroid.NotificationBuilder.NotificationBuilder();
_customsmall = new barxdroid.NotificationBuilder.NotificationCustomLayout();
_customexpand = new barxdroid.NotificationBuilder.NotificationCustomLayout();
_linkmusic = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_numbtn = 0;
_name = "";
_repeat = 0;
_htt = new httpjob();
return "";
}
public static String  _puse() throws Exception{
_mp.Pause();
_numbtn = (int) (1);
_notif1();
return "";
}
public static String  _service_create() throws Exception{
// The player is initialized first because _notif1 below asks it whether it is playing.
_mp.Initialize(processBA,"mp");
if (Common.File.Exists(Common.File.getDirInternal(),"ll.txt")) { 
_linkmusic = Common.File.ReadString(Common.File.getDirInternal(),"ll.txt");
 };
_list.Initialize();
_list.Clear();
_mylist();
// The notification must be built before StartForeground, which takes it from _notbuild.
_notif1();
mostCurrent._service.StartForeground((int) (1),_notbuild.GetNotification(processBA));
mostCurrent._codes._colord(processBA);
_repeat = (int) (0);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static Object _audioevent = null;
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
if (_startingintent.HasExtra("Notification_Click_Tag")) { 
// The tags next, perv, play and close map to cases 0 to 3. Any other tag matches no case, and only
// the steps below run.
switch (BA.switchObjectToInt(BA.ObjectToString(_startingintent.GetExtra("Notification_Click_Tag")),"next","perv","play","close")) {
case 0:
_nextmusic();
 break;
case 1:
_privatmusic();
 break;
case 2:
_play_pausemusic();
 break;
case 3:
_closemusic();
 break;
}
;
 };
// Runs on every start, including after close and when the intent carries no tag.
_notif1();
// Audio focus is requested on every start, always with the one listener made on the first start.
// Focus changes come back through the "audio" event, which is handled by _audio_event.
_jo.InitializeContext(processBA);
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getSystemService",new Object[]{(Object)("audio")}));
if (_audioevent== null) _audioevent = _jo.CreateEventFromUI(processBA,"android.media.AudioManager.OnAudioFocusChangeListener","audio",Common.Null);
// Requests transient focus on the music stream. The result is only logged, and playback goes on
// whether or not focus is granted.
Common.LogImpl("15505046",BA.ObjectToString(_jo.RunMethod("requestAudioFocus",new Object[]{_audioevent,(Object)(android.media.AudioManager.STREAM_MUSIC),(Object)(android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)})),0);
return "";
}
public static String  _service_taskremoved() throws Exception{
_closemusic();
return "";
}
public static httpjob _htt = null;
public static String  _stop() throws Exception{
_mp.Stop();
return "";
}
public static String _name = "";
public static int _repeat = 0;
public static String  _titile() throws Exception{
// _list.Get needs _trackindex to be within the list. The name stored here is what _notif1 puts in
// the text field.
_name = BA.ObjectToString(_list.Get(_trackindex));
return "";
}
public static anywheresoftware.b4j.object.JavaObject _jo = null;
/**
 * Returns true for every error without inspecting it.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
}
