// Stand-in for SupportSQLiteDatabase (c.y.a.b_2); the one implementation is c.y.a.f.a.
package c.y.a;

public interface b_2 {
}
