// Stand-in for ExoPlayer's SimpleExoPlayer (d.f.b.b.b2): states and listeners, position from the clock, no decoding.
package d.f.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b2 implements p1 {
    /** Length every media reports; a test may shorten it. */
    public static long durationMs = 2 * 60 * 60 * 1000L;
    public List<e1> items = Collections.emptyList();
    public int state = 1; // 1 idle, 2 buffering, 3 ready, 4 ended
    public boolean playWhenReady;
    private long position, since = -1;
    private final List<p1.c_2> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> { position = durationMs; report(4); };

    public b2(b_2 builder) {
    }

    public void X(List<e1> media, boolean resetPosition) {
        items = media;
        if (resetPosition) position = 0;
    }

    public void d() {
        if (state != 1) return;
        report(2);
        handler.post(() -> { if (state == 2) report(3); });
    }

    public void v(boolean play) {
        if (play == playWhenReady) return;
        position = Q();
        playWhenReady = play;
        report(state);
    }

    public void g(int window, long ms) {
        position = Math.min(ms, durationMs);
        clock();
    }

    public int t() { return 0; }

    public long Q() {
        return since < 0 ? position : Math.min(durationMs, position + SystemClock.uptimeMillis() - since);
    }

    public long getDuration() { return durationMs; }

    public void p(p1.c_2 listener) { listeners.add(listener); }

    public void b0(boolean reset) {
        if (state == 1) return;
        position = reset ? 0 : Q();
        if (reset) items = Collections.emptyList();
        report(1);
    }

    public void U() {
        position = Q();
        since = -1;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    public void a0(int videoScalingMode) {
    }

    public void z() {
    }

    public Looper L() { return Looper.getMainLooper(); }

    private void report(int s) {
        state = s;
        clock();
        for (p1.c_2 l : new ArrayList<>(listeners)) l.C(playWhenReady, s);
    }

    // The clock runs while ready and playing; the end is reported when the position reaches the duration.
    private void clock() {
        handler.removeCallbacks(end);
        since = playWhenReady && state == 3 ? SystemClock.uptimeMillis() : -1;
        if (since >= 0) handler.postDelayed(end, durationMs - position);
    }

    public static class b_2 {
        public boolean q_2;
        public d.f.b.b.q2.u e;
        public o0 f;

        public b_2(Context c) {
        }
    }
}
