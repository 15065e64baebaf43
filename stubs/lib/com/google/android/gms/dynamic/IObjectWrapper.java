// Stand-in for Play Services' IObjectWrapper; `Stub.asInterface` wraps a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    class Stub {
        public static IObjectWrapper asInterface(IBinder binder) { return binder == null ? null : new IObjectWrapper() { }; }
    }
}
