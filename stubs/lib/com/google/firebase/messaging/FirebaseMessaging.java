// Stand-in for FirebaseMessaging: one instance per app; no token provider (`b`), token fetch runs on `h`.
package com.google.firebase.messaging;

import d.f.d.i_2;
import d.f.d.z.w0;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public static w0 p;
    private static FirebaseMessaging instance;
    public final i_2 app;
    public d.f.d.v.a.a b;
    public final Executor h = Runnable::run;

    private FirebaseMessaging(i_2 app) { this.app = app; }

    public static synchronized FirebaseMessaging getInstance(i_2 app) {
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }
}
