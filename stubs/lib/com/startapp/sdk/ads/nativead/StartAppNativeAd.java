// Stand-in for StartApp's StartAppNativeAd: a load reports no ad on the main looper.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context c) {
    }

    public void loadAd(NativeAdPreferences prefs, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
