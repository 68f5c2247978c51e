// Stand-in for the B4A runtime (anywheresoftware.b4a): SeekBarWrapper (its ValueChanged event is wired by LayoutLoader), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar newView(Context context) { return new SeekBar(context); }

    public void setValue(int value) { getObject().setProgress(value); }
}
