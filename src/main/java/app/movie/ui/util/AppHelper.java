/*
 * Static helpers with no shared state. showBanner swaps a freshly built AdMob banner into a
 * container, showInterstitial loads a full-screen ad and shows it as soon as it arrives, and
 * decodeBinaryUrl turns the player's stored bit string back into a url.
 */
package app.movie.ui.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's ad helpers, and the decoder of the binary form in which the player stores stream urls.
 */
public class AppHelper {
    // Puts an AdMob banner of the configured type into the container.
    public static void showBanner(Activity activity, RelativeLayout container, String bannerId, String bannerType) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId);
        // Any other bannerType, null included, falls back to the standard banner; calling
        // equalsIgnoreCase on the literal means a null type causes no exception.
        if ("large".equalsIgnoreCase(bannerType)) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else if ("medium".equalsIgnoreCase(bannerType)) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        // Clearing first keeps the container to one banner when this is called again.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    // Loads an AdMob interstitial and shows it once loaded.
    public static void showInterstitial(final Activity activity, String adId, AdRequest request) {
        InterstitialAd.load(activity, adId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show(activity);
            }
        });
    }

    // "11111111" followed by 7 bits a character, most significant first, back to the url.
    public static String decodeBinaryUrl(String binary) {
        StringBuilder url = new StringBuilder();
        // Skips the eight-character marker, then reads whole 7-bit groups. A trailing partial
        // group is dropped, input of eight characters or fewer gives an empty string, and a digit
        // other than 0 or 1 makes parseInt throw NumberFormatException. Example: marker then
        // 1101000 parses to 104, the character h.
        for (int i = 8; i + 7 <= binary.length(); i += 7) {
            url.append((char) Integer.parseInt(binary.substring(i, i + 7), 2));
        }
        return url.toString();
    }
}
