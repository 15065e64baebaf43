// Stand-in for Firebase's instance-id token provider (FirebaseInstanceIdInternal).
package com.google.firebase.iid.internal;

public interface FirebaseInstanceIdInternal {
    com.google.android.gms.tasks.Task<String> getTokenTask();
}
