// Stand-in for ExoPlayer's PlayerView: an empty frame that holds its player and resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import d.f.b.b.b2;

public class PlayerView extends FrameLayout {
    private b2 player;
    private int resizeMode;

    public PlayerView(Context c, AttributeSet attrs) { super(c, attrs); }

    public void setPlayer(b2 p) { player = p; }

    public b2 getPlayer() { return player; }

    public void setResizeMode(int mode) { resizeMode = mode; }

    public int getResizeMode() { return resizeMode; }
}
