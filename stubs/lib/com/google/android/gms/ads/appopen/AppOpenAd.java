// Stand-in for AdMob's AppOpenAd: `load` reports no ad on the main looper; `show` shows.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context c, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No ad to show.")));
    }

    /**
     * Shows nothing and calls no full-screen callback.
     */
    public void show(Activity activity) {
    }

    // Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback: `onAdLoaded` loaded, `onAdFailedToLoad` failed.
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
