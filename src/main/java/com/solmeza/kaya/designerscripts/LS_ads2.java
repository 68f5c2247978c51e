/*
 * Sets bounds for five named views from the screen size after setting a 0.3 scale rate; each name
 * must be in the map, because a missing key makes views.get return null and the setter call throw.
 */
package com.solmeza.kaya.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ads2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
		
		views.get("pnllistm").vw.setTop((int)(0*height));
		views.get("pnllistm").vw.setLeft((int)(0*width));
		// pnllistm, label22 and bbad get identical bounds, and their height follows width rather
		// than height: 270 at width 1080.
		views.get("pnllistm").vw.setHeight((int)(0.25*width));
		views.get("pnllistm").vw.setWidth((int)(1*width));
		views.get("adds").vw.setHeight((int)(0.08*width));
		views.get("adds").vw.setWidth((int)(0.08*width));
		views.get("adds").vw.setTop((int)(0*height));
		// A right-aligned square: left is the width minus its side of 8% of width.
		views.get("adds").vw.setLeft((int)(1*width)-views.get("adds").vw.getWidth());
		views.get("label22").vw.setTop((int)(0*height));
		views.get("label22").vw.setLeft((int)(0*width));
		views.get("label22").vw.setHeight((int)(0.25*width));
		views.get("label22").vw.setWidth((int)(1*width));
		views.get("bbad").vw.setTop((int)(0*height));
		views.get("bbad").vw.setLeft((int)(0*width));
		views.get("bbad").vw.setHeight((int)(0.25*width));
		views.get("bbad").vw.setWidth((int)(1*width));
		// Runs from 39% of width to the right edge: at width 1080, left is 421 and width is 658.
		views.get("lbllist").vw.setLeft((int)(0.39*width));
		views.get("lbllist").vw.setWidth((int)((1*width)-(0.39*width)));
		views.get("lbllist").vw.setTop((int)(0.04*height));
		views.get("lbllist").vw.setHeight((int)((0.17*height)-(0.04*height)));
	}
}
