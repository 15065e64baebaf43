// Stand-in for StartApp's NativeAdPreferences: the setters chain and keep nothing.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    public NativeAdPreferences setAdsNumber(int n) { return this; }

    public NativeAdPreferences setAutoBitmapDownload(boolean b) { return this; }

    public NativeAdPreferences setPrimaryImageSize(int size) { return this; }
}
