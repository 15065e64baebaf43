// Stand-in for PRDownloader's executor supplier (d.d.h.b_2): `a` runs downloads on daemon threads.
package d.d.h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final ExecutorService a = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "download");
        t.setDaemon(true);
        return t;
    });
}
