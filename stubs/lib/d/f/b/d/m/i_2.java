// Stand-in for Play Services' Task (d.f.b.d.m.i_2): a result and completion listeners called on the main looper.
package d.f.b.d.m;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class i_2<T> {
    private final List<d_2<T>> listeners = new ArrayList<>();
    private boolean done;
    private T result;

    public synchronized i_2<T> b(d_2<T> l) {
        if (done) post(l); else listeners.add(l);
        return this;
    }

    synchronized void c(T value) {
        result = value;
        done = true;
        for (d_2<T> l : listeners) post(l);
        listeners.clear();
    }

    private void post(d_2<T> l) {
        new Handler(Looper.getMainLooper()).post(() -> l.a(this));
    }

    public synchronized boolean n() { return done; }

    public synchronized T j() { return result; }
}
