/*
 * Holds a reference to the player activity and is typed as ExoPlayer's ads loader provider.
 */
package app.movie.ui;

import com.cynoria.tv.player;

public final class PlayerBinding implements com.google.android.exoplayer2.source.DefaultMediaSourceFactory.AdsLoaderProvider {
    public final player player;
    public PlayerBinding(player player) { this.player = player; }
}
