/*
 * Sets a scale rate of 0.3 and passes every view to LayoutBuilder.scaleAll, placing no view
 * itself.
 */
package com.solmeza.kaya.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_basicapp {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
       LayoutBuilder.scaleAll(views);
		
	}
}
