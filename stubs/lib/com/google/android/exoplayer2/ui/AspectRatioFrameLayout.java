// Stand-in for ExoPlayer's AspectRatioFrameLayout: the resize modes PlayerView takes.
package com.google.android.exoplayer2.ui;

/**
 * Not a view here, unlike ExoPlayer's.
 */
public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;
}
