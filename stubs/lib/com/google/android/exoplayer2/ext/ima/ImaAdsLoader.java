// Stand-in for ExoPlayer's ImaAdsLoader: `nextPlayer` the player, `wasSetPlayerCalled` attached; plays no ads.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import com.google.android.exoplayer2.Player;

public class ImaAdsLoader {
    public boolean wasSetPlayerCalled;
    public Player nextPlayer;

    public ImaAdsLoader(Context c, ImaUtil.Configuration configuration, Builder builder, Object factory) {
    }

    public static class Builder {
        public Builder(Context c) {
        }
    }
}
