// Stand-in for PRDownloader's request queue (d.d.l.b_2): `a` requests by id, `b` the sequence counter.
package d.d.l;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public final Map<Integer, d.d.m.a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() { return INSTANCE; }
}
