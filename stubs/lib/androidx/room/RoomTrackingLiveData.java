// Stand-in for Room's RoomTrackingLiveData: runs its query off the main thread when first observed and after each write to its tables.
package androidx.room;

import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomTrackingLiveData<T> extends LiveData<T> {
    static final Executor QUERIES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "room-live-query");
        t.setDaemon(true);
        return t;
    });
    final RoomDatabase db;
    final Callable<T> callable;
    final String[] tables;
    final AtomicBoolean invalid = new AtomicBoolean(true);

    /**
     * The container and inTransaction are ignored, and every query runs on one shared daemon
     * thread. Room uses inTransaction to choose between its transaction executor and its query
     * executor.
     */
    public RoomTrackingLiveData(RoomDatabase db, InvalidationLiveDataContainer container, boolean inTransaction, Callable<T> callable, String[] tables) {
        this.db = db;
        this.callable = callable;
        this.tables = tables;
    }

    @Override
    protected void onActive() {
        db.mInvalidationTracker.addWeakObserver(this);
        QUERIES.execute(this::compute);
    }

    // a write to one of the tables ended
    void onInvalidated() {
        if (invalid.compareAndSet(false, true)) QUERIES.execute(this::compute);
    }

    void compute() {
        if (!invalid.compareAndSet(true, false)) return;
        try {
            postValue(callable.call());
        } catch (Exception x) {
            throw new RuntimeException("Exception while computing database live data.", x);
        }
    }
}
