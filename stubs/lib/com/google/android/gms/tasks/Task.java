// Stand-in for Play Services' Task: a result and completion listeners called on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean done;
    private T result;

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> l) {
        if (done) post(l); else listeners.add(l);
        return this;
    }

    synchronized void setResult(T value) {
        result = value;
        done = true;
        for (OnCompleteListener<T> l : listeners) post(l);
        listeners.clear();
    }

    private void post(OnCompleteListener<T> l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this));
    }

    public synchronized boolean isSuccessful() { return done; }

    /**
     * Returns null before completion, where Play Services throws IllegalStateException.
     */
    public synchronized T getResult() { return result; }
}
