// Stand-in for ExoPlayer's DefaultLoadControl; `assertGreaterOrEqual` checks one buffer value against another.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl {
    /**
     * Ignores every argument and, unlike ExoPlayer, checks none of them.
     */
    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int playBufferMs, int rebufferMs,
                              int targetBytes, boolean prioritizeTime, int backBufferMs, boolean retainBackBuffer) {
    }

    public static void assertGreaterOrEqual(int value, int min, String name, String minName) {
        if (value < min) throw new IllegalArgumentException(name + " is below " + minName);
    }
}
