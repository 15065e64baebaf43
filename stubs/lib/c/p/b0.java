// Stand-in for AndroidX Lifecycle's ViewModelProvider.KeyedFactory (c.p.b0).
package c.p;

public abstract class b0 {
    public abstract <T extends y> T c(String key, Class<T> cls);
}
