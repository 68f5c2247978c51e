/*
 * Sets a scale rate of 0.3, passes every view to LayoutBuilder.scaleAll, then gives each named
 * view a left, top, width and height as fractions of the screen width and height, cast down to
 * whole pixels. Several views are chained so one begins where the previous one ends. Statements
 * that read getLeft, getTop, getWidth or getHeight must therefore stay after the ones that set
 * those values.
 */
package com.solmeza.kaya.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ads {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
       LayoutBuilder.scaleAll(views);
		
		views.get("pnlads").vw.setLeft((int)(0*width));
		views.get("pnlads").vw.setWidth((int)((1*width)-(0*width)));
		views.get("pnlads").vw.setTop((int)(0*height));
		views.get("pnlads").vw.setHeight((int)((0.08d*height)-(0*height)));
		views.get("lblads").vw.setLeft((int)(0.01*width));
		views.get("lblads").vw.setWidth((int)((0.2*width)-(0.01*width)));
		views.get("lblads").vw.setTop((int)(0*height));
		views.get("lblads").vw.setHeight((int)((0.08*height)-(0*height)));
		// Starts at lblads' right edge: at width 1080 that is 10 + 205 = 215, which leaves a width
		// of (int)(1069.2 - 215) = 854.
		views.get("title").vw.setLeft((int)views.get("lblads").vw.getLeft()+views.get("lblads").vw.getWidth());
		views.get("title").vw.setWidth((int)((0.99*width)-(views.get("lblads").vw.getLeft()+views.get("lblads").vw.getWidth())));
		views.get("title").vw.setTop((int)(0*height));
		views.get("title").vw.setHeight((int)((0.08*height)-(0*height)));
		views.get("pnlr").vw.setTop((int)views.get("title").vw.getTop()+views.get("title").vw.getHeight());
		views.get("pnlr").vw.setHeight((int)((0.2*height)-(views.get("title").vw.getTop()+views.get("title").vw.getHeight())));
		views.get("pnlr").vw.setLeft((int)(0*width));
		views.get("pnlr").vw.setWidth((int)((1*width)-(0*width)));
		views.get("scrollads").vw.setLeft((int)(0*width));
		views.get("scrollads").vw.setWidth((int)((1*width)-(0*width)));
		views.get("scrollads").vw.setTop((int)views.get("pnlr").vw.getTop()+views.get("pnlr").vw.getHeight());
		views.get("scrollads").vw.setHeight((int)((1*height)-(views.get("pnlr").vw.getTop()+views.get("pnlr").vw.getHeight())));
		// A square whose side is 8% of width, pinned to the right edge: at width 1080 it is 86
		// wide, so its left is 994.
		views.get("adds").vw.setHeight((int)(0.08*width));
		views.get("adds").vw.setWidth((int)(0.08*width));
		views.get("adds").vw.setTop((int)(0*height));
		views.get("adds").vw.setLeft((int)(1*width)-views.get("adds").vw.getWidth());
		views.get("add").vw.setLeft((int)(0*width));
		views.get("add").vw.setWidth((int)((1*width)-(0*width)));
		views.get("add").vw.setTop((int)(0*height));
		views.get("add").vw.setHeight((int)((0.12*height)-(0*height)));
	}
}
