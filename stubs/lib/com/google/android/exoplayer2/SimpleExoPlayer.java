// Stand-in for ExoPlayer's SimpleExoPlayer: states and listeners, position from the clock, no decoding.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer implements Player {
    /** Length every media reports; a test may shorten it. */
    public static long durationMs = 2 * 60 * 60 * 1000L;
    public List<MediaItem> items = Collections.emptyList();
    public int state = STATE_IDLE;
    public boolean playWhenReady;
    private long position, since = -1;
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> { position = durationMs; report(STATE_ENDED); };

    /**
     * Ignores the builder, unlike ExoPlayer, which takes its load control and media source factory
     * from it.
     */
    public SimpleExoPlayer(Builder builder) {
    }

    public void setMediaItems(List<MediaItem> media, boolean resetPosition) {
        items = media;
        if (resetPosition) position = 0;
    }

    public void prepare() {
        if (state != STATE_IDLE) return;
        report(STATE_BUFFERING);
        handler.post(() -> { if (state == STATE_BUFFERING) report(STATE_READY); });
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        position = getCurrentPosition();
        playWhenReady = play;
        report(state);
    }

    /**
     * The window index is ignored and no seek event is reported.
     */
    public void seekTo(int window, long ms) {
        position = Math.min(ms, durationMs);
        clock();
    }

    /**
     * Always window 0, whatever seekTo was given.
     */
    public int getCurrentWindowIndex() { return 0; }

    public long getCurrentPosition() {
        return since < 0 ? position : Math.min(durationMs, position + SystemClock.uptimeMillis() - since);
    }

    public long getDuration() { return durationMs; }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public void stop(boolean reset) {
        if (state == STATE_IDLE) return;
        position = reset ? 0 : getCurrentPosition();
        if (reset) items = Collections.emptyList();
        report(STATE_IDLE);
    }

    public void release() {
        position = getCurrentPosition();
        since = -1;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    /**
     * Ignored; ExoPlayer applies it to the video renderer.
     */
    public void setVideoScalingMode(int videoScalingMode) {
    }

    public int getPlaybackState() {
        return state;
    }

    public Looper getApplicationLooper() { return Looper.getMainLooper(); }

    private void report(int s) {
        state = s;
        clock();
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, s);
    }

    // The clock runs while ready and playing; the end is reported when the position reaches the duration.
    private void clock() {
        handler.removeCallbacks(end);
        since = playWhenReady && state == STATE_READY ? SystemClock.uptimeMillis() : -1;
        if (since >= 0) handler.postDelayed(end, durationMs - position);
    }

    public static class Builder {
        public boolean buildCalled;
        public com.google.android.exoplayer2.source.DefaultMediaSourceFactory mediaSourceFactory;
        public DefaultLoadControl loadControl;

        public Builder(Context c) {
        }
    }
}
