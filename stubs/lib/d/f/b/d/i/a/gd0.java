// Stand-in for a Play Services ads internal failure (d.f.b.d.i.a.gd0); `a` makes one.
package d.f.b.d.i.a;

public class gd0 extends Exception {
    private gd0(String message, Throwable cause) { super(message, cause); }

    public static gd0 a(String message, Throwable cause) { return new gd0(message, cause); }
}
