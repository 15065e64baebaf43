// Stand-in for ExoPlayer's DefaultLoadControl (d.f.b.b.o0); `a` checks one buffer value against another.
package d.f.b.b;

import d.f.b.b.u2.p;

public class o0 {
    public o0(p allocator, int minBufferMs, int maxBufferMs, int playBufferMs, int rebufferMs,
              int targetBytes, boolean prioritizeTime, int backBufferMs, boolean retainBackBuffer) {
    }

    public static void a(int value, int min, String name, String minName) {
        if (value < min) throw new IllegalArgumentException(name + " is below " + minName);
    }
}
