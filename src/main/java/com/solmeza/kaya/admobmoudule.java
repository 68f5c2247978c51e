package com.solmeza.kaya;

import anywheresoftware.b4a.BA;

public class admobmoudule {
/**
 * Reads the ad unit ids from tt1.lis in the internal dir on every call; main's download chain
 * writes that file, so it must have run first.
 */
public static String  _showbannerad(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _module) throws Exception{
anywheresoftware.b4a.objects.collections.List _ids = null;
// tt1.lis: entry 1 banner, entry 2 interstitial, entry 3 rewarded unit id.
_ids = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tt1.lis");
// ad_receivead in the calling module puts the view into its panel.
_ad.Initialize(_ba,"ad",BA.ObjectToString(_ids.Get((int) (1))));
_ad.LoadAd();
return "";
}
/**
 * Reads the same file as the banner; throws if tt1.lis has fewer than three entries.
 */
public static String  _showinterstitialad(BA _ba,anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _module) throws Exception{
anywheresoftware.b4a.objects.collections.List _ids = null;
_ids = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tt1.lis");
// iad_receivead in the calling module shows the ad once it is ready.
_iad.Initialize(_ba,"iad",BA.ObjectToString(_ids.Get((int) (2))));
_iad.LoadAd();
return "";
}
}
