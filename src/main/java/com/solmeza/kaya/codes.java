package com.solmeza.kaya;

import anywheresoftware.b4a.BA;

public class codes {
public static int _r = 0;
public static int _g = 0;
public static int _b = 0;
public static int _rr = 0;
public static int _gg = 0;
public static int _bb = 0;
public static String  _changecolor(BA _ba,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _w = null;
// The status bar colour can be set from API 21 on.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba);
_w = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// setStatusBarColor takes effect only while the window draws its system bar backgrounds and the
// status bar is not translucent.
_w.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_w.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_w.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Uses _colorha's values, so a change there changes both.
 */
public static String  _colord(BA _ba) throws Exception{
// The service uses the same theme as the screens.
_colorha(_ba);
return "";
}
public static String  _colorha(BA _ba) throws Exception{
// Centre of the wave's radial shader: pink.
_r = (int) (236);
_g = (int) (0);
_b = (int) (140);
// Edge: the app's background.
_rr = (int) (28);
_gg = (int) (34);
_bb = (int) (41);
return "";
}
}
