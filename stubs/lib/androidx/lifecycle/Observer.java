// Stand-in for androidx.lifecycle.Observer: told each value a LiveData hands out.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
