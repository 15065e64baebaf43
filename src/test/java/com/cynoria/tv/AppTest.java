/*
 * Abstract Robolectric base for the screen tests. Before each test it starts the stub catalogue
 * server from files on disk, resets the continue-watching database singleton, fixes the device id
 * and points the stored config url at the server; after each test it stops the server. Subclasses
 * call configured() to skip the splash, open() to build and run an activity, and settle() to wait
 * out network traffic. The view helpers cast without checking, so they assume text views and view
 * groups where used.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynoria.tv.database.ContinueWatchingDatabase;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.CatalogueServer;

/**
 * Runs the app's screens against the stub catalogue server, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Fixed ANDROID_ID, so every test stores and lists comments and requests under the same
     * device.
     */
    public static final String DEVICE = "a1b2c3d4e5f60718";
    public CatalogueServer server;
    public Application app;

    @Before
    public void startServer() throws Exception {
        server = CatalogueServer.start(Paths.get("stubs/server/data"));
        // Resets the static instance, which would otherwise carry over between tests in the same
        // JVM.
        ContinueWatchingDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // commit, not apply, so the value is written before an activity reads it.
        prefs().edit().putString("config_url", server.baseUrl() + "url_4.1.php").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public SharedPreferences prefs() {
        return app.getSharedPreferences("tamil_flix", Context.MODE_PRIVATE);
    }

    /** The prefs that the splash saves from the config, for screens opened past it. */
    public void configured() {
        // tc set to true keeps the terms dialog away; HomeTest removes it to see the dialog.
        // PlayerTest overrides ima_status to test its other paths.
        prefs().edit().putString("base_url", server.baseUrl()).putString("adstatus", "0")
                .putString("ima_status", "0").putString("tc", "true").commit();
    }

    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Runs the main looper until the server and the looper have been quiet a while. */
    public void settle() {
        // Advances the main looper 16 ms of virtual time per step, with 15 ms real sleeps, for at
        // most 15 s of wall time. The quiet clock restarts while a request is in flight or one
        // came in under 150 ms ago, and the method returns after 250 ms with neither. Example: a
        // last request at t=1000 keeps restarting it until about t=1150, so the earliest return is
        // just after t=1400. An interrupt also ends the wait.
        long deadline = System.currentTimeMillis() + 15000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            long now = System.currentTimeMillis();
            if (server.inFlight() > 0 || now - server.lastRequestMillis() < 150) {
                quietSince = now;
            } else if (now - quietSince > 250) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume to visible; settle then
        // lets its responses arrive.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** The activity that the given one started next. */
    public Intent started(Activity activity) {
        // Removes the next queued start from the shadow, so each call moves on and returns null
        // once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Texts of the given id in each child of the list. */
    public static List<String> texts(View list, int id) {
        List<String> out = new ArrayList<>();
        // For a RecyclerView these are only the attached children, not every adapter item.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            out.add(text(((ViewGroup) list).getChildAt(i).findViewById(id)));
        }
        return out;
    }

    /** A finger drawn down over the view, as a pull to refresh. */
    public void pullDown(View view) {
        // All three events share one down time, so they form a single gesture; x stays at 10 while
        // y goes 10, 200, 400 over 100 ms.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
        settle();
    }

    public static void assertShown(boolean shown, View view) {
        assertEquals(shown, view.getVisibility() == View.VISIBLE);
    }
}
