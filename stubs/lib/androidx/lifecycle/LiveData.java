// Stand-in for androidx LiveData: keeps the latest value and hands each new one to its observers on the main looper.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    static final Object NONE = new Object();
    Object value = NONE;
    final List<Object[]> observers = new ArrayList<>(); // {owner, observer}, main thread only

    // observe: the current value at once if there is one, then every new value
    @SuppressWarnings("unchecked")
    public void observe(Object owner, Observer<? super T> observer) {
        observers.add(new Object[] {owner, observer});
        if (value != NONE) observer.onChanged((T) value);
        if (observers.size() == 1) onActive();
    }

    // first observer added
    protected void onActive() {}

    // postValue: set and dispatch on the main looper; a destroyed activity's observer is dropped
    @SuppressWarnings("unchecked")
    protected void postValue(T v) {
        // Each call posts its own dispatch, so every value reaches the observers. AndroidX
        // coalesces posts made before the main thread runs and delivers only the last one.
        new Handler(Looper.getMainLooper()).post(() -> {
            value = v;
            for (Object[] o : new ArrayList<>(observers)) {
                if (o[0] instanceof Activity && ((Activity) o[0]).isDestroyed()) observers.remove(o);
                else ((Observer<? super T>) o[1]).onChanged(v);
            }
        });
    }
}
