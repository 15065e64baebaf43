// Stand-in for ExoPlayer's DefaultAllocator.
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int segmentSize) {
    }
}
