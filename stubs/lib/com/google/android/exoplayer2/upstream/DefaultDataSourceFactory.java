// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    /**
     * Ignores all arguments.
     */
    public DefaultDataSourceFactory(Context c, String userAgent, DefaultBandwidthMeter listener) {
    }
}
