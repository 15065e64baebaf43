// Stand-in for Room's InvalidationLiveDataContainer (c.w.f_2): names the database its live lists read.
package c.w;

public class f_2 {
    public final h_2 b;

    public f_2(h_2 db) {
        b = db;
    }
}
