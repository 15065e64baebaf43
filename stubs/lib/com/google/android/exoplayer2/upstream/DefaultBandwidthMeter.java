// Stand-in for ExoPlayer's DefaultBandwidthMeter.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import com.google.android.exoplayer2.util.Clock;
import java.util.Map;

public class DefaultBandwidthMeter {
    /**
     * Ignores all arguments; measures nothing.
     */
    public DefaultBandwidthMeter(Context c, Map<?, ?> initialBitrates, int slidingWindow, Clock clock, boolean resetOnNetworkChange) {
    }
}
