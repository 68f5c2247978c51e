/*
 * Positions named views from the screen width, height and scale, mostly as fractions of width or
 * height cast down to whole pixels. A top strip, pnllist and title are stacked down the screen,
 * each reading the previous view's bottom, so those lines depend on their order. pplayer starts at
 * 85% of height, and a row of equal-height views sits between 7% and 15% of height. Every name
 * must be present in the map, or views.get returns null and the call throws.
 */
package com.solmeza.kaya.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);

        views.get("pnlbala").vw.setLeft((int)(0*width));
        views.get("pnlbala").vw.setWidth((int)((1*width)-(0*width)));
        views.get("pnlbala").vw.setTop((int)(0*height));
        views.get("pnlbala").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("lbllis").vw.setLeft((int)(0.04*width));
        views.get("lbllis").vw.setWidth((int)((1*width)-(0.04*width)));
        views.get("lbllis").vw.setTop((int)(0*height));
        views.get("lbllis").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("lblad").vw.setLeft((int)(0.85*width));
        views.get("lblad").vw.setWidth((int)((1*width)-(0.85*width)));
        views.get("lblad").vw.setTop((int)(0*height));
        views.get("lblad").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("share").vw.setLeft((int)(0.72*width));
        views.get("share").vw.setWidth((int)((0.86*width)-(0.72*width)));
        views.get("share").vw.setTop((int)(0*height));
        // Height subtracts a flat half pixel rather than a fraction, so at height 1920 it is
        // (int)(153.6 - 0.5) = 153, the same as its neighbours after truncation.
        views.get("share").vw.setHeight((int)((0.08*height)-0.5));
        views.get("poshsh").vw.setLeft((int)(0.86*width));
        views.get("poshsh").vw.setWidth((int)((0.99*width)-(0.86*width)));
        // Inset by 0.5% of height at the top and bottom of the 8% strip.
        views.get("poshsh").vw.setTop((int)(0.005*height));
        views.get("poshsh").vw.setHeight((int)((0.075*height)-(0.005*height)));
        views.get("pnllist").vw.setLeft((int)(0*width));
        views.get("pnllist").vw.setWidth((int)((1*width)-(0*width)));
        // Starts 4*scale above lbllis' bottom, so the two overlap: at height 1920 and scale 3 that
        // is 0 + 153 - 12 = 141, with height (int)(710.4 - 141) = 569.
        views.get("pnllist").vw.setTop((int)(views.get("lbllis").vw.getTop()+views.get("lbllis").vw.getHeight()-4*scale));
        views.get("pnllist").vw.setHeight((int)((0.37*height)-(views.get("lbllis").vw.getTop()+views.get("lbllis").vw.getHeight()-4*scale)));
        views.get("scrollview1").vw.setLeft((int)(0*width));
        views.get("scrollview1").vw.setWidth((int)((1*width)-(0*width)));
        views.get("scrollview1").vw.setTop((int)(0*height));
        views.get("scrollview1").vw.setHeight((int)((0.29*height)-(0*height)));
        views.get("title").vw.setLeft((int)(0.005*width));
        views.get("title").vw.setWidth((int)((0.995*width)-(0.005*width)));
        // Uses the same overlap against pnllist's bottom: 141 + 569 - 12 = 698, with height
        // (int)(825.6 - 698) = 127, so its bottom lands near 43% of height.
        views.get("title").vw.setTop((int)(views.get("pnllist").vw.getTop()+views.get("pnllist").vw.getHeight()-4*scale));
        views.get("title").vw.setHeight((int)((0.43*height)-(views.get("pnllist").vw.getTop()+views.get("pnllist").vw.getHeight()-4*scale)));
        // pnlcass and imgcas share a top 2% of height below title's bottom, 863 in the example,
        // but their heights come from width: 561 and 572 at width 1080.
        views.get("pnlcass").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()+0.02*height));
        views.get("pnlcass").vw.setLeft((int)(0.02*width));
        views.get("pnlcass").vw.setHeight((int)(0.52*width));
        views.get("pnlcass").vw.setWidth((int)(0.96*width));
        views.get("imgcas").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()+0.02*height));
        views.get("imgcas").vw.setLeft((int)(0.02*width));
        views.get("imgcas").vw.setHeight((int)(0.53*width));
        views.get("imgcas").vw.setWidth((int)(0.96*width));
        views.get("carkh").vw.setHeight((int)(0.185*width));
        views.get("carkh").vw.setWidth((int)(0.185*width));
        views.get("carkh").vw.setLeft((int)(0.175*width));
        // The tops of carkh and carkh2 are offset from imgcas' top by 0.17 and 0.175 of width, so
        // imgcas must be placed first; at width 1080 they land at 1046 and 1052.
        views.get("carkh").vw.setTop((int)(views.get("imgcas").vw.getTop()+(0.17*width)));
        views.get("carkh2").vw.setHeight((int)(0.185*width));
        views.get("carkh2").vw.setWidth((int)(0.185*width));
        views.get("carkh2").vw.setLeft((int)(0.64*width));
        views.get("carkh2").vw.setTop((int)(views.get("imgcas").vw.getTop()+(0.175*width)));
        views.get("pplayer").vw.setLeft((int)(0.005*width));
        views.get("pplayer").vw.setWidth((int)((0.995*width)-(0.005*width)));
        // Takes the bottom 15% of height: top 1632 and height 288 at height 1920.
        views.get("pplayer").vw.setTop((int)(0.85*height));
        views.get("pplayer").vw.setHeight((int)((1*height)-(0.85*height)));
        // timers, barposition and timers2 share a row from 0 to 6% of height; barposition is inset
        // 1% of height at the top and spans 16% to 84% of width, between the other two.
        views.get("timers").vw.setLeft((int)(0.02*width));
        views.get("timers").vw.setWidth((int)((0.15*width)-(0.02*width)));
        views.get("timers").vw.setTop((int)(0*height));
        views.get("timers").vw.setHeight((int)((0.06*height)-(0*height)));
        views.get("barposition").vw.setLeft((int)(0.16*width));
        views.get("barposition").vw.setWidth((int)((0.84*width)-(0.16*width)));
        views.get("barposition").vw.setTop((int)(0.01*height));
        views.get("barposition").vw.setHeight((int)((0.06*height)-(0.01*height)));
        views.get("timers2").vw.setLeft((int)(0.85*width));
        views.get("timers2").vw.setWidth((int)((0.98*width)-(0.85*width)));
        views.get("timers2").vw.setTop((int)(0*height));
        views.get("timers2").vw.setHeight((int)((0.06*height)-(0*height)));
        // A square of 12% of width, whose left is a fixed 10*scale pixels rather than a fraction
        // of width.
        views.get("dl").vw.setHeight((int)(0.12*width));
        views.get("dl").vw.setWidth((int)(0.12*width));
        views.get("dl").vw.setTop((int)(0.08*height));
        views.get("dl").vw.setLeft((int)(10*scale));
        views.get("tsave").vw.setHeight((int)(0.08*width));
        views.get("tsave").vw.setWidth((int)(0.165*width));
        views.get("tsave").vw.setTop((int)(0.065*height));
        // The cast applies to 0 alone, so left is 0 whatever the width.
        views.get("tsave").vw.setLeft((int)0*width);
        // From here, eight views share the row from 7% to 15% of height.
        views.get("pnlstar").vw.setTop((int)(0.07*height));
        views.get("pnlstar").vw.setHeight((int)((0.15*height)-(0.07*height)));
        views.get("pnlstar").vw.setLeft((int)(0.16*width));
        views.get("pnlstar").vw.setWidth((int)((0.27*width)-(0.16*width)));
        // lblstar, lblback and lblnext sit at 0,0 with a height of 8% of height and widths of
        // 0.11, 0.11 and 0.14 of width, the same fractions given to pnlstar, pback and pnext.
        views.get("lblstar").vw.setLeft((int)(0*width));
        views.get("lblstar").vw.setWidth((int)((0.11*width)-(0*width)));
        views.get("lblstar").vw.setTop((int)(0*height));
        views.get("lblstar").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("pback").vw.setTop((int)(0.07*height));
        views.get("pback").vw.setHeight((int)((0.15*height)-(0.07*height)));
        views.get("pback").vw.setLeft((int)(0.3*width));
        views.get("pback").vw.setWidth((int)((0.41*width)-(0.3*width)));
        views.get("lblback").vw.setTop((int)(0*height));
        views.get("lblback").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("lblback").vw.setLeft((int)(0*width));
        views.get("lblback").vw.setWidth((int)((0.11*width)-(0*width)));
        views.get("play").vw.setTop((int)(0.07*height));
        views.get("play").vw.setHeight((int)((0.15*height)-(0.07*height)));
        views.get("play").vw.setLeft((int)(0.43*width));
        views.get("play").vw.setWidth((int)((0.57*width)-(0.43*width)));
        // pause takes exactly the bounds of play, so the two overlap completely.
        views.get("pause").vw.setTop((int)(0.07*height));
        views.get("pause").vw.setHeight((int)((0.15*height)-(0.07*height)));
        views.get("pause").vw.setLeft((int)(0.43*width));
        views.get("pause").vw.setWidth((int)((0.57*width)-(0.43*width)));
        views.get("waveview").vw.setTop((int)(0.07*height));
        views.get("waveview").vw.setHeight((int)((0.15*height)-(0.07*height)));
        // Spans 42% to 58% of width, reaching 1% of width past play and pause on each side.
        views.get("waveview").vw.setLeft((int)(0.42*width));
        views.get("waveview").vw.setWidth((int)((0.58*width)-(0.42*width)));
        views.get("pnext").vw.setTop((int)(0.07*height));
        views.get("pnext").vw.setHeight((int)((0.15*height)-(0.07*height)));
        views.get("pnext").vw.setLeft((int)(0.6*width));
        views.get("pnext").vw.setWidth((int)((0.74*width)-(0.6*width)));
        views.get("lblnext").vw.setTop((int)(0*height));
        views.get("lblnext").vw.setHeight((int)((0.08*height)-(0*height)));
        views.get("lblnext").vw.setLeft((int)(0*width));
        views.get("lblnext").vw.setWidth((int)((0.14*width)-(0*width)));
        views.get("reap1").vw.setLeft((int)(0.77*width));
        views.get("reap1").vw.setWidth((int)((0.9*width)-(0.77*width)));
        views.get("reap1").vw.setTop((int)(0.07*height));
        views.get("reap1").vw.setHeight((int)((0.15*height)-(0.07*height)));
        // reap2 repeats reap1's bounds exactly.
        views.get("reap2").vw.setLeft((int)(0.77*width));
        views.get("reap2").vw.setWidth((int)((0.9*width)-(0.77*width)));
        views.get("reap2").vw.setTop((int)(0.07*height));
        views.get("reap2").vw.setHeight((int)((0.15*height)-(0.07*height)));
    }
}
