// Stand-in for Picasso (d.l.a.t): d() singleton, e(url) a request; fetches over HTTP on a background thread, sets the bitmap on the main thread.
package d.l.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class t {
    static t instance;
    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread th = new Thread(r, "image-loader");
        th.setDaemon(true);
        return th;
    });

    public static synchronized t d() {
        if (instance == null) instance = new t();
        return instance;
    }

    public x e(String url) { return new x(this, url); }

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
