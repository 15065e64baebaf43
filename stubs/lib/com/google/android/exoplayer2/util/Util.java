// Stand-in for ExoPlayer's Util: `getUserAgent` builds a user agent.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public class Util {
    public static String getUserAgent(Context c, String appName) {
        // Omits the app version and ExoPlayer's library version.
        return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
