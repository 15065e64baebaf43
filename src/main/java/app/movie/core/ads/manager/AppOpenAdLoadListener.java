/*
 * Callback for an app-open ad load that writes its outcome into the shared AppOpenAdManager: a
 * loaded ad is stored and the loading flag dropped, while a failure only drops the flag and leaves
 * any earlier ad in place.
 */
package app.movie.core.ads.manager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Records the loaded app-open ad in the manager, or clears its loading flag when none came.
 */
public class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.isLoadingAd = false;
    }
}
