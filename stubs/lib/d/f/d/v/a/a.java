// Stand-in for Firebase's instance-id token provider (d.f.d.v.a.a).
package d.f.d.v.a;

public interface a {
    d.f.b.d.m.i_2<String> a();
}
