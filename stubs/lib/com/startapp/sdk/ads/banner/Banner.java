// Stand-in for StartApp's Banner: an empty frame; `loadAd` shows no ad.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context c, AttributeSet attrs) { super(c, attrs); }

    public void loadAd() {
    }
}
