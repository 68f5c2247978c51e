/*
 * Checks menu once a track is playing: the layout LS_main computes from the parent's size, the
 * track rows built from starter's list, and the play, pause, next, previous, repeat and seek
 * controls, each observed through starter's static fields and the views' visibility. The Before
 * method launches a fresh app through Host and waits for playback, so every test starts with track
 * 0 playing.
 */
package com.solmeza.kaya;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** menu: the views LS_main places, the track rows and the player controls. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public final Host host = new Host();
    menu m;

    @Before
    public void start() throws Exception {
        m = host.playing();
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    static boolean shown(LabelWrapper l) {
        return l.getObject().getVisibility() == View.VISIBLE;
    }

    @Test
    public void lsMainPlacesTheViews() {
        View bala = m._pnlbala.getObject(), list = m._pnllist.getObject(), title = m._title.getObject();
        int h = ((View) bala.getParent()).getHeight(), w = ((View) bala.getParent()).getWidth();
        assertTrue(h > 0);
        // Sizes are fractions of the parent's height truncated to int: with a 1000 px parent,
        // pnlbala is 80 px high and title ends at 430 px.
        assertEquals((int) (0.08 * h), bala.getHeight());
        // title's top overlaps the list's bottom by 4 units of the device scale.
        assertEquals((int) (list.getTop() + list.getHeight() - 4 * BALayout.getDeviceScale()), title.getTop());
        assertEquals((int) (0.43 * h), title.getBottom());
        // A wave view replaces the layout's view in pnext's parent, so R.id.waveview is no longer
        // in the tree.
        View wave = m._waveview.getObject();
        assertTrue(wave instanceof com.sylavio.waveanimation.AXWaveView);
        assertSame(m._pnext.getObject().getParent(), wave.getParent());
        // With a 480 px parent, left is 201 and width 76.
        assertEquals((int) (0.42 * w), wave.getLeft());
        assertEquals((int) (0.16 * w), wave.getWidth());
        assertNull(m.findViewById(R.id.waveview));
    }

    @Test
    public void trackRowsComeFromTt2AndATapPlaysThatTrack() {
        // Each row carries its index as tag and its title from starter's list.
        ViewGroup rows = m._scrollview1.getPanel().getObject();
        assertEquals(starter._list.getSize(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = ((ViewGroup) rows.getChildAt(i)).findViewById(R.id.pnllistm);
            assertEquals(i, row.getTag());
            assertEquals(starter._list.Get(i), ((TextView) row.findViewById(R.id.label22)).getText().toString());
        }
        // Tapping the third row sets track index 2 and the title at once; playback of that track
        // follows later.
        rows.getChildAt(2).findViewById(R.id.pnllistm).performClick();
        assertEquals(2, starter._trackindex);
        assertEquals(starter._list.Get(2), m._title.getText());
        host.pump(() -> starter._mp.IsPlaying() && starter._name.equals(starter._list.Get(2)));
        assertTrue(shown(m._pause));
        assertFalse(shown(m._play));
    }

    @Test
    public void pauseAndPlay() {
        // Pausing also hides the wave view.
        m._pause.getObject().performClick();
        assertFalse(starter._mp.IsPlaying());
        assertTrue(shown(m._play));
        assertFalse(shown(m._pause));
        assertNotEquals(View.VISIBLE, m._waveview.getObject().getVisibility());
        m._play.getObject().performClick();
        assertTrue(starter._mp.IsPlaying());
        assertTrue(shown(m._pause));
        assertFalse(shown(m._play));
    }

    /**
     * Touch at x, vertically centred on the view.
     */
    static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0));
    }

    @Test
    public void nextAndPreviousOnTouchDown() {
        TextView next = m._lblnext.getObject(), back = m._lblback.getObject();
        // Text sizes are set in sp, so expected pixels scale by scaledDensity.
        float scaledDensity = m.getResources().getDisplayMetrics().scaledDensity;
        // Next acts on the down touch: the index moves and the label shrinks to 25 sp; the up
        // touch only restores 35 sp.
        touch(m._pnext.getObject(), MotionEvent.ACTION_DOWN, 5);
        assertEquals(1, starter._trackindex);
        assertEquals(starter._list.Get(1), m._title.getText());
        assertEquals(25 * scaledDensity, next.getTextSize(), 0.01);
        touch(m._pnext.getObject(), MotionEvent.ACTION_UP, 5);
        assertEquals(1, starter._trackindex);
        assertEquals(35 * scaledDensity, next.getTextSize(), 0.01);
        host.pump(() -> starter._mp.IsPlaying() && starter._name.equals(starter._list.Get(1)));
        touch(m._pback.getObject(), MotionEvent.ACTION_DOWN, 5);
        touch(m._pback.getObject(), MotionEvent.ACTION_UP, 5);
        assertEquals(0, starter._trackindex);
        assertEquals(starter._list.Get(0), m._title.getText());
        assertEquals(35 * scaledDensity, back.getTextSize(), 0.01);
        host.pump(() -> starter._mp.IsPlaying() && starter._name.equals(starter._list.Get(0)));
    }

    @Test
    public void repeatTogglesStartersRepeatFlag() {
        m._reap1.getObject().performClick();
        assertEquals(1, starter._repeat);
        assertTrue(shown(m._reap2));
        assertFalse(shown(m._reap1));
        m._reap2.getObject().performClick();
        assertEquals(0, starter._repeat);
        assertTrue(shown(m._reap1));
        assertFalse(shown(m._reap2));
    }

    @Test
    public void draggingTheSeekBarMovesThePlayer() {
        SeekBar bar = m._barposition.getObject();
        // A quarter of the way along the track: the bar reads about 250 and the player sits near
        // 50000 ms, a quarter of TRACK_MS 200000.
        int x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4;
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        host.run(100);
        assertEquals(250, bar.getProgress(), 5);
        assertEquals(50000, starter._mp.getPosition(), 1000);
        assertTrue(starter._mp.IsPlaying());
    }
}
