// Stand-in for androidx.lifecycle.Observer (c.p.q): told each value a LiveData hands out.
package c.p;

public interface q {
    void a(Object value);
}
