// Stand-in for ExoPlayer's Format and its Builder.
package com.google.android.exoplayer2;

public class Format {
    public static class Builder {
        public void b(int value) {
        }
    }
}
