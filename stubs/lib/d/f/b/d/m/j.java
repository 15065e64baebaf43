// Stand-in for Play Services' TaskCompletionSource (d.f.b.d.m.j): `a_4` is its task, `b` sets the result.
package d.f.b.d.m;

public class j<T> {
    public final i_2<T> a_4 = new i_2<>();

    public void b(T value) { a_4.c(value); }
}
