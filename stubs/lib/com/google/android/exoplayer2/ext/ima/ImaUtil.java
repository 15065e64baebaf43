// Stand-in for ExoPlayer IMA's ImaUtil, holding its Configuration.
package com.google.android.exoplayer2.ext.ima;

public final class ImaUtil {
    public static final class Configuration {
        /**
         * Keeps none of its arguments, unlike ExoPlayer's.
         */
        public Configuration(long preloadTimeoutMs, int vastTimeoutMs, int mediaTimeoutMs, boolean focusSkip, boolean adBeforeStart,
                             int bitrate, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, boolean debug) {
        }
    }
}
