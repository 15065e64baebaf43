// Stand-in for the GDPRChecker library's GDPRChecker (built on the Consent SDK): `consentInformation` consent info, `privacyUrl` privacy URL, `publisherIds` publisher ids, `instance` the current checker.
package com.ixidev.gdpr;

import android.content.Context;
import com.google.ads.consent.ConsentInformation;

public class GDPRChecker {
    public static GDPRChecker instance;
    public final ConsentInformation consentInformation;
    public String privacyUrl;
    public String[] publisherIds;

    public GDPRChecker(Context context) { consentInformation = new ConsentInformation(context); }
}
