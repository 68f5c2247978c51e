// Stand-in for the B4A runtime (anywheresoftware.b4a): MediaPlayerStreamWrapper, written from its callers.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;

/** Streams a URL with android.media.MediaPlayer; calls that the player's state does not allow are ignored. */
public class MediaPlayerStreamWrapper {
    private MediaPlayer mp;
    private String event;
    private boolean prepared;

    public void Initialize(final BA ba, String eventName) {
        if (mp != null) mp.release();
        event = eventName;
        prepared = false;
        mp = new MediaPlayer();
        mp.setOnPreparedListener(p -> { prepared = true; ba.raiseEvent(this, event + "_streamready"); });
        mp.setOnCompletionListener(p -> ba.raiseEvent(this, event + "_complete"));
        mp.setOnBufferingUpdateListener((p, percent) -> ba.raiseEvent(this, event + "_streambuffer", percent));
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            ba.raiseEvent(this, event + "_streamerror", "MediaPlayer error " + what + " (" + extra + ")", what);
            return true;
        });
    }

    public void Load(BA ba, String url) {
        prepared = false;
        try {
            mp.reset();
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            ba.raiseEvent(this, event + "_streamerror", String.valueOf(e), -1);
        }
    }

    public void Play() { if (prepared) mp.start(); }

    public void Pause() { if (prepared && mp.isPlaying()) mp.pause(); }

    public void Stop() {
        if (!prepared) return;
        mp.stop();
        prepared = false;
    }

    public boolean IsPlaying() { return prepared && mp.isPlaying(); }

    public void SetVolume(float left, float right) { mp.setVolume(left, right); }

    public void setLooping(boolean loop) { mp.setLooping(loop); }

    public void setPosition(int ms) { if (prepared) mp.seekTo(ms); }

    public int getPosition() { return prepared ? mp.getCurrentPosition() : 0; }

    public int getDuration() { return prepared ? mp.getDuration() : 0; }
}
