// Stand-in for Picasso: get() singleton, load(url) a request; fetches over HTTP on a background thread, sets the bitmap on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    static Picasso instance;
    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread th = new Thread(r, "image-loader");
        th.setDaemon(true);
        return th;
    });

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    public RequestCreator load(String url) { return new RequestCreator(this, url); }

    /**
     * No cache and no cancellation: every call downloads again, and a reused view can get a late
     * image, unlike Picasso.
     */
    void load(String url, ImageView target) {
        if (url == null || url.isEmpty()) return;
        pool.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bm = BitmapFactory.decodeStream(in);
                if (bm != null) main.post(() -> target.setImageBitmap(bm));
            } catch (Exception e) {
                // the placeholder stays
            }
        });
    }
}
