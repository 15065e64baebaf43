// Stand-in for AndroidX Lifecycle's ViewModel (c.p.y); a() is on-cleared.
package c.p;

public abstract class y {
    public void a() {
    }
}
