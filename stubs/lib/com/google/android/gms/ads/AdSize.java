// Stand-in for AdMob's AdSize: BANNER, LARGE_BANNER, MEDIUM_RECTANGLE.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50), LARGE_BANNER = new AdSize(320, 100), MEDIUM_RECTANGLE = new AdSize(300, 250);
    public final int width, height;

    private AdSize(int w, int h) { width = w; height = h; }
}
