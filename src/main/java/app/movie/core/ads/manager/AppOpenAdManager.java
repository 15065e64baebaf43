package app.movie.core.ads.manager;

/**
 * Holds the app-open ad once loaded, and whether a load is running.
 */
public class AppOpenAdManager {
    public boolean isLoadingAd = false;
    public d.f.b.d.a.v.a appOpenAd;
}
