// Stand-in for Room's RoomTrackingLiveData (c.w.k): runs its query off the main thread when first observed and after each write to its tables.
package c.w;

import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class k<T> extends LiveData<T> {
    static final Executor QUERIES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room-live-query");
        t.setDaemon(true);
        return t;
    });
    final h_2 db;
    final Callable<T> callable;
    final String[] tables;
    final AtomicBoolean invalid = new AtomicBoolean(true);

    public k(h_2 db, f_2 container, boolean inTransaction, Callable<T> callable, String[] tables) {
        this.db = db;
        this.callable = callable;
        this.tables = tables;
    }

    @Override
    protected void e() {
        db.e.a(this);
        QUERIES.execute(this::compute);
    }

    // a write to one of the tables ended
    void f() {
        if (invalid.compareAndSet(false, true)) QUERIES.execute(this::compute);
    }

    void compute() {
        if (!invalid.compareAndSet(true, false)) return;
        try {
            j(callable.call());
        } catch (Exception x) {
            throw new RuntimeException("Exception while computing database live data.", x);
        }
    }
}
