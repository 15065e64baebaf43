// The start (not a test): plays the phone for the app under Robolectric, reading commands from standard input.
package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;
import stub.server.CatalogueServer;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Phone.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static final String USAGE = "commands: screen | tap ID[#N] | tap \"text\" | type ID TEXT | back | grant | deny"
            + " | refresh | scroll ID [up] | push TITLE | BODY | quit";

    /** A back-stack entry: an activity of this app, or another app's intent shown as a line. */
    static class Entry {
        final ActivityController<?> c;
        final Intent other;
        boolean on; // resumed (else stopped)
        Entry(ActivityController<?> c, Intent other) { this.c = c; this.other = other; }
        Activity a() { return c == null ? null : c.get(); }
    }

    final List<Entry> stack = new ArrayList<>();
    final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    Application app;
    String pkg;
    CatalogueServer server;
    Object answered;
    int toasts;

    interface Step { void run() throws Exception; }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        server = CatalogueServer.start(Path.of(System.getProperty("stub.data", "stubs/server/data")));
        try {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
            app.getSharedPreferences("tamil_flix", 0).edit().putString("config_url", server.baseUrl() + "url_4.1.php").commit();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(pkg);
            attempt(() -> launch(launch));
            attempt(this::settle);
            print();
            boolean echo = System.console() == null;
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String l = line.trim();
                if (l.isEmpty()) continue;
                if (echo) System.out.println("> " + l);
                attempt(() -> command(l));
                attempt(this::settle);
                print();
            }
        } finally {
            server.stop();
        }
    }

    void attempt(Step s) {
        try {
            s.run();
        } catch (Throwable e) {
            Throwable c = e;
            while (c.getCause() != null && c.getCause() != c) c = c.getCause();
            System.out.println("! " + c);
            for (StackTraceElement el : c.getStackTrace()) {
                if (el.getClassName().startsWith("stub.start")) break;
                System.out.println("!   at " + el);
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
            case "push" -> push(l.substring(4));
            default -> System.out.println(USAGE);
        }
    }

    // ---- back stack and lifecycle ----

    Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    Activity activity() {
        Entry t = top();
        if (t == null || t.a() == null) throw new IllegalStateException(t == null ? "no activity" : "another app is on top: back returns");
        return t.a();
    }

    void cover() {
        Entry t = top();
        if (t != null && t.c != null && t.on) t.c.pause().stop();
        if (t != null) t.on = false;
    }

    void uncover() {
        Entry t = top();
        if (t != null && t.c != null && !t.on) t.c.restart().resume();
        if (t != null) t.on = true;
    }

    static void close(Entry e) {
        if (e.c != null) (e.on ? e.c.pause().stop() : e.c).destroy();
    }

    void launch(Intent i) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) return; // shown as the permission request
        ComponentName cn = i.getComponent();
        if (cn == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
            if (r != null && pkg.equals(r.activityInfo.packageName)) cn = new ComponentName(pkg, r.activityInfo.name);
        }
        if (cn == null || !pkg.equals(cn.getPackageName())) {
            cover();
            stack.add(new Entry(null, i));
            return;
        }
        if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int k = stack.size() - 1; k >= 0; k--) {
                Activity a = stack.get(k).a();
                if (a == null || !a.getClass().getName().equals(cn.getClassName())) continue;
                while (stack.size() > k + 1) close(stack.remove(stack.size() - 1));
                if ((i.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.get(k).c.newIntent(i);
                    uncover();
                    return;
                }
                close(stack.remove(k));
                break;
            }
        }
        cover();
        ActivityController<?> c = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), i);
        Entry e = new Entry(c, null);
        stack.add(e);
        e.on = true;
        try {
            c.setup();
        } catch (RuntimeException ex) {
            stack.remove(e);
            uncover();
            throw ex;
        }
    }

    /** Waits for quiet, then launches what the app started and pops what finished, until nothing changes. */
    void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            quiet();
            boolean changed = false;
            for (Intent i; (i = nextStarted()) != null; changed = true) launch(i);
            for (int k = stack.size() - 1; k >= 0; k--) {
                Entry e = stack.get(k);
                if (e.a() != null && e.a().isFinishing()) {
                    stack.remove(k);
                    close(e);
                    changed = true;
                }
            }
            uncover();
            if (!changed) return;
        }
    }

    Intent nextStarted() {
        Intent i = shadowOf(app).getNextStartedActivity();
        for (Entry e : stack) if (i == null && e.a() != null) i = shadowOf(e.a()).getNextStartedActivity();
        return i;
    }

    /** Idles the main looper until the server and the looper have been quiet ~300 ms (cap 15 s). */
    void quiet() throws InterruptedException {
        ShadowPausedLooper l = (ShadowPausedLooper) Shadow.extract(Looper.getMainLooper());
        long start = System.currentTimeMillis(), calm = start, budget = 2000;
        while (System.currentTimeMillis() - start < 15000) {
            boolean busy = !l.isIdle();
            l.idle();
            long now = System.currentTimeMillis();
            if (server.inFlight() > 0 || now - server.lastRequestMillis() < 300) busy = true;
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

    List<Dialog> dialogs(Activity a) {
        List<Dialog> l = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && !l.contains(d) && owner(d.getContext()) == a) l.add(0, d);
        return l;
    }

    static Activity owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper w) c = w.getBaseContext();
        return (Activity) c;
    }

    static View content(Window w) {
        View v = w.getDecorView().findViewById(android.R.id.content);
        return v == null ? w.getDecorView() : v;
    }

    /** The visible views: showing dialogs (newest first), then the top activity. */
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
        for (View v : visible()) if (shown(v) && idName(v).equals(p[0]) && --n == 0) return v;
        throw new IllegalArgumentException("no visible view " + spec);
    }

    void tap(String spec) throws Exception {
        if (!spec.startsWith("\"")) {
            click(find(spec));
            return;
        }
        String t = spec.replace("\"", "");
        View hit = null;
        for (View v : visible())
            if (v instanceof TextView tv && tv.getText().toString().contains(t) && (hit == null || tv.getText().toString().equals(t))) {
                hit = v;
                if (tv.getText().toString().equals(t)) break;
            }
        if (hit != null) {
            click(hit);
            return;
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)).contains(t) && n.contentIntent != null) {
                n.contentIntent.send();
                return;
            }
        throw new IllegalArgumentException("no visible text " + t);
    }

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
        if (t == null) return;
        if (t.c == null) {
            stack.remove(t);
            uncover();
            return;
        }
        List<Dialog> ds = dialogs(t.a());
        if (ds.isEmpty()) t.a().onBackPressed();
        else if (shadowOf(ds.get(0)).isCancelable()) ds.get(0).cancel();
        else System.out.println("(the dialog cannot be cancelled)");
    }

    PermissionsRequest pending(Activity a) {
        PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        return p == answered ? null : p;
    }

    void answer(boolean grant) {
        Activity a = activity();
        PermissionsRequest p = pending(a);
        if (p == null) throw new IllegalStateException("no permission request");
        answered = p;
        int[] r = new int[p.requestedPermissions.length];
        Arrays.fill(r, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(app).grantPermissions(p.requestedPermissions);
        else shadowOf(app).denyPermissions(p.requestedPermissions);
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, r);
    }

    void refresh() {
        for (View v : visible())
            if (v.getClass().getSimpleName().equals("SwipeRefreshLayout")) {
                long t = SystemClock.uptimeMillis();
                float x = v.getWidth() / 2f;
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 301, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 301, 0));
                return;
            }
        throw new IllegalStateException("no pull-to-refresh on this screen");
    }

    static void scroll(View v, boolean up) throws Exception {
        if (up) v.scrollTo(0, 0);
        else if (v.getClass().getSimpleName().equals("RecyclerView")) v.getClass().getMethod("scrollToEnd").invoke(v);
        else if (v instanceof ViewGroup g && g.getChildCount() > 0) v.scrollTo(0, Math.max(1, g.getChildAt(0).getHeight() - v.getHeight()));
    }

    void push(String text) throws Exception {
        String[] tb = text.split("\\|", 2);
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg)
                .putExtra("title", tb[0].trim()).putExtra("body", tb.length > 1 ? tb[1].trim() : "");
        List<ResolveInfo> rs = app.getPackageManager().queryIntentServices(i, 0);
        if (rs.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        Robolectric.buildService(Class.forName(rs.get(0).serviceInfo.name).asSubclass(Service.class), i).create().startCommand(0, 1);
    }

    // ---- the screen ----

    void print() {
        Entry t = top();
        if (t == null) System.out.println("(no activity: the app is closed)");
        else if (t.c == null) System.out.println("[other app] " + describe(t.other) + "   (back returns)");
        else {
            Activity a = t.a();
            System.out.println("== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
            Map<View, String> names = names();
            dump(content(a.getWindow()), "  ", names);
            for (Dialog d : dialogs(a)) {
                CharSequence title = shadowOf(d).getTitle();
                System.out.println("-- dialog" + (title == null || title.length() == 0 ? "" : " \"" + title + "\""));
                dump(content(d.getWindow()), "  ", names);
            }
            PermissionsRequest p = pending(a);
            if (p != null) System.out.println("[permission request] " + String.join(" ", p.requestedPermissions).replace("android.permission.", "") + "   (grant / deny)");
        }
        List<Toast> ts = shadowOf(app).getShownToasts();
        for (; toasts < ts.size(); toasts++) System.out.println("[toast] " + ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text"));
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!seen.add(n)) continue;
            Intent target = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
            System.out.println("[notification] " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (target == null || target.getComponent() == null ? "" : "   (tap \"title\" opens " + target.getComponent().getShortClassName() + ")"));
        }
    }

    /** Prints a view tree; each item of a list (RecyclerView, AdapterView) goes on one line. */
    void dump(View v, String ind, Map<View, String> names) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getParent() instanceof AdapterView || v.getParent().getClass().getSimpleName().equals("RecyclerView")) {
            List<String> parts = new ArrayList<>();
            collect(v, parts, names);
            System.out.println(ind + "* " + String.join("  ", parts));
            return;
        }
        String s = line(v, names);
        if (s != null) System.out.println(ind + s);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), s != null ? ind + "  " : ind, names);
    }

    void collect(View v, List<String> parts, Map<View, String> names) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = line(v, names);
        if (s != null) parts.add(s);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), parts, names);
    }

    /** "id[#N] Class text", or null for a view not worth a line (no id and no text, or a framework container). */
    static String line(View v, Map<View, String> names) {
        return shown(v) ? names.getOrDefault(v, idName(v)) + " " + v.getClass().getSimpleName() + text(v) : null;
    }

    static boolean shown(View v) {
        String id = idName(v);
        boolean fw = !id.equals("-") && v.getResources().getResourcePackageName(v.getId()).equals("android");
        return v instanceof ViewGroup ? !id.equals("-") && !fw : !text(v).isEmpty() || !id.equals("-") && !fw;
    }

    /** Labels as tap finds them: the Nth view with an id, counting dialogs first, is "id#N". */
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

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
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
        return b.toString();
    }

    static String clip(CharSequence s) {
        String t = s.toString().replace('\n', ' ');
        return t.length() > 100 ? t.substring(0, 100) + "..." : t;
    }

    static String describe(Intent i) {
        StringBuilder b = new StringBuilder(String.valueOf(i.getAction()).replace("android.intent.action.", ""));
        if (i.getType() != null) b.append(' ').append(i.getType());
        if (i.getData() != null) b.append(' ').append(i.getData());
        Bundle x = i.getExtras();
        if (x != null) for (String k : x.keySet()) {
            Object o = x.get(k);
            b.append(' ').append(k.replace("android.intent.extra.", "")).append('=').append(o instanceof Intent in ? "{" + describe(in) + "}" : o);
        }
        return b.toString();
    }
}
