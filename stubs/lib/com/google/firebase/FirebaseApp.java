// Stand-in for FirebaseApp: `initializeApp` initializes with the application context, `getInstance` returns the app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    public final Context context;

    private FirebaseApp(Context c) { context = c; }

    public static synchronized FirebaseApp initializeApp(Context c) {
        Context ctx = c.getApplicationContext();
        if (app == null || app.context != ctx) app = new FirebaseApp(ctx);
        return app;
    }

    /**
     * Returns null before initializeApp, where Firebase throws IllegalStateException.
     */
    public static synchronized FirebaseApp getInstance() { return app; }
}
