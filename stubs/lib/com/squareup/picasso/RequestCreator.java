// Stand-in for Picasso's RequestCreator: data the request data, deferred the fit() flag, placeholderResId the placeholder; into(target, callback) loads.
package com.squareup.picasso;

import android.widget.ImageView;

public class RequestCreator {
    public final Request.Builder data = new Request.Builder();
    public boolean deferred;
    public int placeholderResId;
    final Picasso loader;
    final String url;

    RequestCreator(Picasso loader, String url) { this.loader = loader; this.url = url; }

    /**
     * Ignores the callback and fit or crop settings, unlike Picasso.
     */
    public void into(ImageView target, Object callback) {
        if (placeholderResId != 0) target.setImageResource(placeholderResId);
        loader.load(url, target);
    }
}
