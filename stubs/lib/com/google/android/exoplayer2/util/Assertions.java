// Stand-in for ExoPlayer's Assertions.
package com.google.android.exoplayer2.util;

public class Assertions {
    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }
}
