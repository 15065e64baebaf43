// Stand-in for ExoPlayer's MediaItem: `uri`, `adTagUri` and `adsId` are kept flat; and its Builder.
package com.google.android.exoplayer2;

import android.net.Uri;

public class MediaItem {
    public final Uri uri, adTagUri;
    public final Object adsId;

    private MediaItem(Builder c) { uri = c.uri; adTagUri = c.adTagUri; adsId = c.adsId; }

    public static class Builder {
        public Uri uri, adTagUri;
        public Object adsId;

        public MediaItem build() { return new MediaItem(this); }
    }
}
