// Stand-in for Play Services' OnCompleteListener (d.f.b.d.m.d_2).
package d.f.b.d.m;

public interface d_2<T> {
    void a(i_2<T> task);
}
