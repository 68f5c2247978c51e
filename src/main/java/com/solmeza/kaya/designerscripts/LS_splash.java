/*
 * Sets panel1 to fill the screen and centres a square lblradio. It then stacks loading and refresh
 * below it, each 2*scale pixels under the bottom of the view before it.
 */
package com.solmeza.kaya.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
		
		views.get("panel1").vw.setLeft((int)(0*width));
		views.get("panel1").vw.setWidth((int)((1*width)-(0*width)));
		views.get("panel1").vw.setTop((int)(0*height));
		views.get("panel1").vw.setHeight((int)((1*height)-(0*height)));
		views.get("lblradio").vw.setHeight((int)(0.3*width));
		views.get("lblradio").vw.setWidth((int)(0.3*width));
		// Centred by subtracting half the width, using integer division: at 1080 x 1920 the
		// 324-pixel square gets left 378 and top 798.
		views.get("lblradio").vw.setLeft((int)((0.5*width)-views.get("lblradio").vw.getWidth()/2));
		views.get("lblradio").vw.setTop((int)((0.5*height)-views.get("lblradio").vw.getHeight()/2));
		views.get("loading").vw.setHeight((int)(0.2*width));
		views.get("loading").vw.setWidth((int)(1*width));
		views.get("loading").vw.setLeft((int)((0.5*width)-views.get("loading").vw.getWidth()/2));
		views.get("loading").vw.setTop((int)(views.get("lblradio").vw.getTop()+views.get("lblradio").vw.getHeight()+2*scale));
		views.get("refresh").vw.setHeight((int)(0.15*width));
		views.get("refresh").vw.setWidth((int)(0.3*width));
		views.get("refresh").vw.setLeft((int)((0.5*width)-views.get("refresh").vw.getWidth()/2));
		// Reads loading's bottom, so it must follow the lines that place loading: at scale 3 the
		// top is 1128 + 216 + 6 = 1350.
		views.get("refresh").vw.setTop((int)(views.get("loading").vw.getTop()+views.get("loading").vw.getHeight()+2*scale));
	}
}
