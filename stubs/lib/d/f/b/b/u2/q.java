// Stand-in for ExoPlayer's DefaultBandwidthMeter (d.f.b.b.u2.q).
package d.f.b.b.u2;

import android.content.Context;
import d.f.b.b.v2.g_2;
import java.util.Map;

public class q {
    public q(Context c, Map<?, ?> initialBitrates, int slidingWindow, g_2 clock, boolean resetOnNetworkChange) {
    }
}
