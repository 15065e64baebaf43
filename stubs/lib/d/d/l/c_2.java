// Stand-in for PRDownloader's download task (d.d.l.c_2): fetches the URL into folder `b`, file `c`, and sets the status.
package d.d.l;

import d.d.g_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class c_2 implements Runnable {
    private final d.d.m.a request;

    public c_2(d.d.m.a request) { this.request = request; }

    @Override
    public void run() {
        request.o = g_2.RUNNING;
        File dir = new File(request.b);
        dir.mkdirs();
        try (InputStream in = a.f.d.a(request.a_4, a.f);
             OutputStream out = new FileOutputStream(new File(dir, request.c))) {
            in.transferTo(out);
            request.o = g_2.COMPLETED;
        } catch (Exception e) {
            request.o = g_2.FAILED;
        }
    }
}
