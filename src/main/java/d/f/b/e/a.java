package d.f.b.e;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The app's ad helpers, and the decoder of the binary form in which the player stores stream urls.
 */
public class a {
    // Puts an AdMob banner of the configured type into the container.
    public static void a(Activity activity, RelativeLayout container, String bannerId, String bannerType) {
        d.f.b.d.a.i adView = new d.f.b.d.a.i(activity);
        adView.setAdUnitId(bannerId);
        if ("large".equalsIgnoreCase(bannerType)) {
            adView.setAdSize(d.f.b.d.a.g.b);
        } else if ("medium".equalsIgnoreCase(bannerType)) {
            adView.setAdSize(d.f.b.d.a.g.c);
        } else {
            adView.setAdSize(d.f.b.d.a.g.a);
        }
        container.removeAllViews();
        container.addView(adView);
        adView.b(new d.f.b.d.a.f_2(new d.f.b.d.a.f_2.a()));
    }

    // Loads an AdMob interstitial and shows it once loaded.
    public static void b(final Activity activity, String adId, d.f.b.d.a.f_2 request) {
        d.f.b.d.a.a0.a.b(activity, adId, request, new d.f.b.d.a.a0.b() {
            @Override
            public void a(d.f.b.d.a.a0.a ad) {
                ad.c(activity);
            }
        });
    }

    // "11111111" followed by 7 bits a character, most significant first, back to the url.
    public static String u(String binary) {
        StringBuilder url = new StringBuilder();
        for (int i = 8; i + 7 <= binary.length(); i += 7) {
            url.append((char) Integer.parseInt(binary.substring(i, i + 7), 2));
        }
        return url.toString();
    }
}
