// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory (c.p.a0).
package c.p;

public interface a0 {
    <T extends y> T a(Class<T> cls);
}
