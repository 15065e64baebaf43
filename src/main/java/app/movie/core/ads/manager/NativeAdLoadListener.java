/*
 * StartApp ad-event callback that toggles the layout reserved for a native ad: it is made visible
 * once an ad is received, and set to GONE on failure so no empty space is left. The manager, ad
 * and activity are only kept as fields; neither callback reads them.
 */
package app.movie.core.ads.manager;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Shows the native ad's container when an ad arrives and hides it when none does.
 */
public class NativeAdLoadListener implements AdEventListener {
    public final StartAppNativeAdManager manager;
    public final StartAppNativeAd nativeAd;
    public final RelativeLayout container;
    public final Activity activity;

    public NativeAdLoadListener(StartAppNativeAdManager manager, StartAppNativeAd nativeAd, RelativeLayout container, Activity activity) {
        this.manager = manager;
        this.nativeAd = nativeAd;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        container.setVisibility(View.GONE);
    }
}
