// Stand-in for Glide: with(context).load(url).into(view) hands the load on to Picasso.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class Glide {
    String url;

    /**
     * The context is ignored; Glide ties the load to its lifecycle.
     */
    public static Glide with(Context context) { return new Glide(); }
    public Glide load(String url) { this.url = url; return this; }
    public void into(ImageView view) { com.squareup.picasso.Picasso.get().load(url).into(view, null); }
}
