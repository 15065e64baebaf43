package app.movie.core.ads.manager;

/**
 * Records the loaded app-open ad in the manager, or clears its loading flag when none came.
 */
public class AppOpenAdLoadListener extends d.f.b.d.a.v.b {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(d.f.b.d.a.v.a ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
    }

    @Override
    public void b(d.f.b.d.a.l error) {
        manager.isLoadingAd = false;
    }
}
