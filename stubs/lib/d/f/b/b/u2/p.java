// Stand-in for ExoPlayer's DefaultAllocator (d.f.b.b.u2.p).
package d.f.b.b.u2;

public class p {
    public p(boolean trimOnReset, int segmentSize) {
    }
}
