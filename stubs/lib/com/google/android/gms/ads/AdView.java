// Stand-in for AdMob's AdView: an empty frame; a load (`loadAd`) shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context c) { super(c); }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * Requests nothing; no listener is called.
     */
    public void loadAd(AdRequest request) {
    }
}
