// Stand-in for GDPRChecker's own consent-info update listener (an anonymous class in the library, so it keeps the short name d.h.a.a); no update ever arrives.
package d.h.a;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.ixidev.gdpr.GDPRChecker;

public class a implements ConsentInfoUpdateListener {
    public a(GDPRChecker checker) {
    }
}
