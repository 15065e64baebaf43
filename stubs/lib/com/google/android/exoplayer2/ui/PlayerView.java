// Stand-in for ExoPlayer's PlayerView: an empty frame that holds its player and resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private int resizeMode;

    public PlayerView(Context c, AttributeSet attrs) { super(c, attrs); }

    /**
     * Only stores it; no video surface or controls are attached.
     */
    public void setPlayer(SimpleExoPlayer p) { player = p; }

    public SimpleExoPlayer getPlayer() { return player; }

    public void setResizeMode(int mode) { resizeMode = mode; }

    public int getResizeMode() { return resizeMode; }
}
