// Stand-in for ExoPlayer's Player with its EventListener (all default methods do nothing), PositionInfo and Events.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onSeekProcessed() {}
        default void onPlayerStateChanged(boolean playWhenReady, int state) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void onRepeatModeChanged(int i) {}
        default void onMediaItemTransition(MediaItem item, int reason) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {}
        default void onPlaybackParametersChanged(PlaybackParameters parameters) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onPlaybackSuppressionReasonChanged(int i) {}
        default void onIsPlayingChanged(boolean b) {}
        default void onStaticMetadataChanged(List<?> list) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onPlaybackStateChanged(int i) {}
        default void onMediaMetadataChanged(MediaMetadata metadata) {}
        default void onShuffleModeEnabledChanged(boolean b) {}
        default void onEvents(Player player, Events events) {}
        default void onIsLoadingChanged(boolean isLoading) {}
    }

    /**
     * Empty here; ExoPlayer's PositionInfo carries window and period indices and positions.
     */
    class PositionInfo {
    }

    class Events {
    }
}
