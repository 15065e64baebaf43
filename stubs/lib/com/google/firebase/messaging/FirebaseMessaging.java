// Stand-in for FirebaseMessaging: one instance per app; no token provider (`iid`), token fetch runs on `fileIoExecutor`.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.concurrent.Executor;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final FirebaseApp app;
    public FirebaseInstanceIdInternal iid;
    /**
     * Runs each task on the calling thread, not a background one.
     */
    public final Executor fileIoExecutor = Runnable::run;

    private FirebaseMessaging(FirebaseApp app) { this.app = app; }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }
}
