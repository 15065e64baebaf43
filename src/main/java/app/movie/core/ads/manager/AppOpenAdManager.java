/*
 * Shared state: the last loaded ad and a loading flag, both reset by AppOpenAdLoadListener.
 */
package app.movie.core.ads.manager;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad once loaded, and whether a load is running.
 */
public class AppOpenAdManager {
    public boolean isLoadingAd = false;
    public AppOpenAd appOpenAd;
}
