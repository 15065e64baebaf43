// Stand-in for the Consent SDK's ConsentInfoUpdateListener; no update ever arrives, so it has no callbacks here.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
}
