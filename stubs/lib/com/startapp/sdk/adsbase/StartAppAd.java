// Stand-in for StartApp's StartAppAd: init and show do nothing, a load gets no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    public enum AdMode { FULLPAGE }

    public StartAppAd(Context c) {
    }

    public static void init(Context c, String developerId, String appId) {
    }

    public static void showAd(Context c) {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd() {
    }
}
