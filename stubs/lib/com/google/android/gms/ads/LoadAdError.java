// Stand-in for AdMob's LoadAdError: the message (`getMessage`).
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) { this.message = message; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return message; }
}
