// The start (not a test): plays the phone for the app under Robolectric, reading commands from standard input.
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.nio.file.Path;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;
import stub.server.CatalogueServer;

/**
 * Runs the app under Robolectric as one JUnit test and drives it from standard input. It starts
 * the catalogue server, sets the Android id, stores the server's config URL in the app's
 * preferences and launches the package's launch intent. Then each command line is run, the looper
 * is settled and the screen is printed. It keeps its own back stack of activity controllers and
 * other apps' intents, launching what the app starts and destroying what finishes. Every step goes
 * through attempt, so a crash is printed and the session goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static void main(String[] args) {
        PrintStream err = System.err;
        System.setErr(new PrintStream(OutputStream.nullOutputStream())); // the runner's SDK notices
        Runner runner = Request.aClass(Phone.class).getRunner();
        System.setErr(err);
        Result r = new JUnitCore().run(runner);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static final PrintStream out = System.out;

    /** A back-stack entry: an activity of this app (resumed when on), or another app's intent. */
    static class Entry {
        final ActivityController<?> c;
        final Intent other;
        Intent asked; // the permission request this activity is waiting on
        boolean on;
        Entry(ActivityController<?> c, Intent other) { this.c = c; this.other = other; }
        Activity a() { return c == null ? null : c.get(); }
    }

    interface Step { void run() throws Exception; }

    final List<Entry> stack = new ArrayList<>();
    /**
     * Notifications already printed, held by identity, so print reports each one once.
     */
    final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    Application app;
    String pkg;
    CatalogueServer server;
    /**
     * How many toasts were already printed; print shows only newer ones.
     */
    int toasts;
    android.net.NetworkInfo network;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        network = app.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo();
        server = CatalogueServer.start(Path.of(System.getProperty("stub.data", "stubs/server/data")));
        try {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
            app.getSharedPreferences("tamil_flix", 0).edit().putString("config_url", server.baseUrl() + "url_4.1.php").commit();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
            attempt(() -> launch(launch));
            attempt(this::settle);
            print();
            // With no console attached (input from a file or a pipe), each command is echoed so
            // the output reads as a transcript.
            boolean echo = System.console() == null;
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String l = line.trim();
                if (l.isEmpty()) continue;
                if (echo) out.println("> " + l);
                attempt(() -> command(l));
                attempt(this::settle);
                print();
            }
        } finally {
            server.stop();
        }
    }

    /** Runs a step; a failure (an app crash included) is printed with its stack, and the phone goes on. */
    static void attempt(Step s) {
        try {
            s.run();
        } catch (Throwable e) {
            while (e.getCause() != null && e.getCause() != e) e = e.getCause();
            out.println("! " + e);
            for (StackTraceElement el : e.getStackTrace()) {
                if (el.getClassName().startsWith("stub.start")) break;
                out.println("!   at " + el);
            }
        }
    }

    void command(String l) throws Exception {
        String[] w = l.split("\\s+", 3);
        switch (w[0]) {
            case "screen" -> { }
            case "tap" -> tap(l.substring(3).trim());
            case "type" -> ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
            case "back" -> back();
            case "grant", "deny" -> answer(w[0].equals("grant"));
            case "refresh" -> refresh();
            case "scroll" -> scroll(find(w[1]), w.length > 2 && w[2].equals("up"));
            case "push" -> push(l.substring(4).split("\\|", 2));
            case "wait" -> ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(Duration.ofSeconds(Long.parseLong(w[1])));
            case "offline", "online" -> shadowOf(app.getSystemService(android.net.ConnectivityManager.class))
                    .setActiveNetworkInfo(w[0].equals("online") ? network : null);
            default -> out.println("commands: screen | tap ID[#N] | tap \"text\" | type ID TEXT | back | grant | deny | refresh"
                    + " | scroll ID [up] | push TITLE | BODY | wait SECONDS | offline | online | quit");
        }
    }

    // ---- back stack and lifecycle ----

    Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    Activity activity() {
        if (top() == null || top().c == null) throw new IllegalStateException(top() == null ? "no activity" : "another app is on top");
        return top().a();
    }

    void cover() { // pause and stop the top activity
        if (top() != null && top().c != null && top().on) top().c.pause().stop();
        if (top() != null) top().on = false;
    }

    void uncover() { // restart (which starts) and resume the top activity
        if (top() != null && top().c != null && !top().on) top().c.restart().resume();
        if (top() != null) top().on = true;
    }

    static void close(Entry e) { if (e.c != null) (e.on ? e.c.pause().stop() : e.c).destroy(); }

    void launch(Intent i) throws Exception {
        // A permission request starts no activity: its intent is kept on the top entry until grant
        // or deny answers it.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) { // shown as the permission request
            if (top() != null) top().asked = i;
            return;
        }
        ComponentName cn = i.getComponent();
        ResolveInfo r = cn == null ? app.getPackageManager().resolveActivity(i, 0) : null;
        if (r != null) cn = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        if (cn == null || !pkg.equals(cn.getPackageName())) {
            cover();
            stack.add(new Entry(null, i));
            return;
        }
        // With CLEAR_TOP, the newest instance of the target class and every entry above it are
        // destroyed before the new one is built.
        for (int k = stack.size() - 1; k >= 0 && (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; k--) {
            Activity a = stack.get(k).a();
            if (a == null || !a.getClass().getName().equals(cn.getClassName())) continue;
            while (stack.size() > k) close(stack.remove(stack.size() - 1)); // standard launch mode: the old instance goes too
            break;
        }
        cover();
        Entry e = new Entry(Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), i), null);
        stack.add(e);
        e.on = true;
        try {
            e.c.setup();
        } catch (RuntimeException ex) {
            stack.remove(e);
            uncover();
            throw ex;
        }
    }

    /** Waits for quiet, then launches what the app started and pops what finished, until nothing changes. */
    void settle() throws Exception {
        // At most 50 rounds, so an app that keeps starting activities cannot hold this loop
        // forever.
        for (int round = 0; round < 50; round++) {
            quiet();
            boolean changed = false;
            for (Intent i; (i = nextStarted()) != null; changed = true) launch(i);
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).a() == null || !stack.get(k).a().isFinishing()) continue;
                close(stack.remove(k));
                changed = true;
            }
            uncover();
            if (!changed) return;
        }
    }

    Intent nextStarted() {
        Intent i = shadowOf(app).getNextStartedActivity();
        for (Entry e : stack) if (i == null && e.c != null) i = shadowOf(e.a()).getNextStartedActivity();
        return i;
    }

    /** Idles the main looper until it and the server have been quiet ~300 ms (cap 15 s); runs posts due within 2 s. */
    void quiet() throws InterruptedException {
        ShadowPausedLooper l = Shadow.extract(Looper.getMainLooper());
        long start = System.currentTimeMillis(), calm = start, budget = 2000;
        while (System.currentTimeMillis() - start < 15000) {
            boolean busy = !l.isIdle();
            l.idle();
            long now = System.currentTimeMillis();
            busy |= server.inFlight() > 0 || now - server.lastRequestMillis() < 300;
            // Delayed posts run ahead only while the 2 s budget lasts. With a 5 s timer pending, d
            // is about 5000, which is more than the budget, so the timer stays for the wait
            // command and quiet returns after 300 ms of calm.
            long next = l.getNextScheduledTaskTime().toMillis(), d = Math.max(1, next - SystemClock.uptimeMillis());
            if (!busy && next > 0 && d <= budget) {
                l.idleFor(Duration.ofMillis(d));
                budget -= d;
                calm = now;
                continue;
            }
            if (busy) calm = now;
            else if (now - calm >= 300) return;
            Thread.sleep(20);
        }
    }

    // ---- commands ----

    /** The showing dialogs of an activity, newest first. */
    static List<Dialog> dialogs(Activity a) {
        List<Dialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper w) c = w.getBaseContext();
            if (d.isShowing() && !l.contains(d) && c == a) l.add(0, d);
        }
        return l;
    }

    static View content(Window w) { return w.getDecorView().findViewById(android.R.id.content); }

    /** The visible views: the top activity's dialogs, then the activity. */
    List<View> visible() {
        List<View> l = new ArrayList<>();
        Activity a = activity();
        for (Dialog d : dialogs(a)) walk(content(d.getWindow()), l);
        walk(content(a.getWindow()), l);
        return l;
    }

    static void walk(View v, List<View> l) {
        if (v.getVisibility() != View.VISIBLE) return;
        l.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), l);
    }

    View find(String spec) {
        String[] p = spec.split("#");
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
        // Only views that print a line are counted, dialogs first, so "id#2" is the same view that
        // names() labels that way.
        for (View v : visible()) if (shown(v) && idName(v).equals(p[0]) && --n == 0) return v;
        throw new IllegalArgumentException("no visible view " + spec);
    }

    /** Taps a view by id, or the first view whose text is (else contains) the text, or else a notification by title. */
    void tap(String spec) throws Exception {
        if (!spec.startsWith("\"")) {
            click(find(spec));
            return;
        }
        String t = spec.replace("\"", "");
        View hit = null;
        for (View v : top() != null && top().c != null ? visible() : List.<View>of()) {
            String s = v instanceof TextView tv ? tv.getText().toString() : "";
            if (s.equals(t)) { hit = v; break; }
            if (hit == null && s.contains(t)) hit = v;
        }
        if (hit != null) {
            click(hit);
            return;
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications())
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(t) && n.contentIntent != null) {
                n.contentIntent.send();
                return;
            }
        throw new IllegalArgumentException("no visible text " + t);
    }

    /** Clicks the view, or (without a listener of its own) its list item or nearest ancestor with a listener. */
    static void click(View v) {
        if (!v.hasOnClickListeners() && !(v instanceof CompoundButton))
            for (View c = v; c.getParent() instanceof View p; c = p) {
                if (p instanceof AdapterView<?> av) {
                    int pos = av.getPositionForView(c);
                    av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
                    return;
                }
                if (p.hasOnClickListeners()) {
                    p.performClick();
                    return;
                }
            }
        v.performClick();
    }

    void back() {
        Entry t = top();
        if (t != null && t.c == null) {
            stack.remove(t);
            uncover();
            return;
        }
        List<Dialog> ds = dialogs(activity());
        if (ds.isEmpty()) t.a().onBackPressed();
        else if (shadowOf(ds.get(0)).isCancelable()) ds.get(0).cancel();
        else out.println("(the dialog cannot be cancelled)");
    }

    /** Answers the top activity's permission request as Android does: a result for the request's own intent. */
    void answer(boolean grant) {
        Activity a = activity();
        Intent asked = top().asked;
        if (asked == null) throw new IllegalStateException("no permission request");
        top().asked = null;
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] r = new int[names.length];
        Arrays.fill(r, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(app).grantPermissions(names);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, r));
    }

    /** Pulls down the first visible SwipeRefreshLayout by 300 px: DOWN, MOVE, UP. */
    void refresh() {
        for (View v : visible()) {
            if (!v.getClass().getSimpleName().equals("SwipeRefreshLayout")) continue;
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 301}, {MotionEvent.ACTION_UP, 301}})
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], v.getWidth() / 2f, e[1], 0));
            return;
        }
        throw new IllegalStateException("no pull-to-refresh on this screen");
    }

    static void scroll(View v, boolean up) throws Exception {
        if (up) v.scrollTo(0, 0);
        else if (v.getClass().getSimpleName().equals("RecyclerView")) v.getClass().getMethod("scrollToEnd").invoke(v);
        else if (v instanceof ViewGroup g && g.getChildCount() > 0) v.scrollTo(0, Math.max(1, g.getChildAt(0).getHeight() - v.getHeight()));
    }

    /** Delivers a message to the service that handles MESSAGING_EVENT in the manifest. */
    void push(String[] tb) throws Exception {
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg)
                .putExtra("title", tb[0].trim()).putExtra("body", tb.length > 1 ? tb[1].trim() : "");
        List<ResolveInfo> rs = app.getPackageManager().queryIntentServices(i, 0);
        if (rs.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        Robolectric.buildService(Class.forName(rs.get(0).serviceInfo.name).asSubclass(Service.class), i).create().startCommand(0, 1);
    }

    // ---- the screen ----

    void print() {
        Entry t = top();
        if (t == null) out.println("(no activity: the app is closed)");
        else if (t.c == null) out.println("[other app] " + describe(t.other) + "   (back returns)");
        else {
            Activity a = t.a();
            out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
            Map<View, String> names = names();
            dump(content(a.getWindow()), "  ", names, null);
            for (Dialog d : dialogs(a)) {
                out.println("-- dialog");
                dump(content(d.getWindow()), "  ", names, null);
            }
            if (t.asked != null) out.println("[permission request] " + String.join(" ", t.asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    .replace("android.permission.", "") + "   (grant / deny)");
        }
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) out.println("[toast] " + ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text"));
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!seen.add(n)) continue;
            ComponentName to = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent().getComponent();
            out.println("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (to == null ? "" : "   (tap \"title\" opens " + to.getShortClassName() + ")"));
        }
    }

    /** Prints a view tree, indented; each item of a list (RecyclerView, AdapterView) goes on one line (row). */
    static void dump(View v, String ind, Map<View, String> names, List<String> row) {
        if (v.getVisibility() != View.VISIBLE) return;
        // A direct child of a list collects its whole subtree into one row. Row stays non-null
        // below it, so nested views join that single line.
        if (row == null && (v.getParent() instanceof AdapterView || v.getParent().getClass().getSimpleName().equals("RecyclerView"))) {
            List<String> r = new ArrayList<>();
            dump(v, ind, names, r);
            out.println(ind + "* " + String.join("  ", r));
            return;
        }
        String s = shown(v) ? names.get(v) + " " + v.getClass().getSimpleName() + text(v) : null;
        if (s != null && row != null) row.add(s);
        else if (s != null) out.println(ind + s);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), s != null ? ind + "  " : ind, names, row);
    }

    /** Worth a line: a container with an app id, or a leaf with text or an app id. */
    static boolean shown(View v) {
        String id = idName(v);
        boolean fw = !id.equals("-") && v.getResources().getResourcePackageName(v.getId()).equals("android");
        return v instanceof ViewGroup ? !id.equals("-") && !fw : !text(v).isEmpty() || !id.equals("-") && !fw;
    }

    /** Labels as tap finds them: the Nth shown view with an id, counting dialogs first, is "id#N". */
    Map<View, String> names() {
        Map<View, String> m = new IdentityHashMap<>();
        Map<String, Integer> n = new HashMap<>();
        for (View v : visible()) {
            String id = idName(v);
            int k = shown(v) && !id.equals("-") ? n.merge(id, 1, Integer::sum) : 1;
            m.put(v, k > 1 ? id + "#" + k : id);
        }
        return m;
    }

    static String idName(View v) { // generated ids (no package byte) have no name
        return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "-" : v.getResources().getResourceEntryName(v.getId());
    }

    static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView t) {
            if (t.getText().length() > 0) b.append(" \"").append(clip(t.getText())).append('"');
            else if (t.getHint() != null) b.append(" hint \"").append(clip(t.getHint())).append('"');
            if (t.getError() != null) b.append(" error \"").append(t.getError()).append('"');
            if (v instanceof CompoundButton c && c.isChecked()) b.append(" [checked]");
        }
        if (v instanceof ProgressBar p && !p.isIndeterminate()) b.append(' ').append(p.getProgress()).append('/').append(p.getMax());
        if (v.getTranslationY() != 0) b.append(" [moved y ").append((int) v.getTranslationY()).append(']');
        return b.toString();
    }

    static String clip(CharSequence s) {
        return s.length() > 100 ? s.toString().substring(0, 100).replace('\n', ' ') + "..." : s.toString().replace('\n', ' ');
    }

    /** An intent as one line: action, type, data, extras (a chooser's inner intent in braces). */
    static String describe(Intent i) {
        StringBuilder b = new StringBuilder(String.valueOf(i.getAction()).replace("android.intent.action.", ""));
        if (i.getType() != null) b.append(' ').append(i.getType());
        if (i.getData() != null) b.append(' ').append(i.getData());
        Bundle x = i.getExtras();
        for (String k : x == null ? Set.<String>of() : x.keySet()) {
            Object o = x.get(k);
            b.append(' ').append(k.replace("android.intent.extra.", "")).append('=').append(o instanceof Intent in ? "{" + describe(in) + "}" : o);
        }
        return b.toString();
    }
}
