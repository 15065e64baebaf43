// Stand-in for Play Services' TaskCompletionSource: `getTask` is its task, `setResult` sets the result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() { return task; }

    /**
     * A second call overwrites the result rather than throwing.
     */
    public void setResult(T value) { task.setResult(value); }
}
