// Stand-in for FirebaseApp (d.f.d.i_2): `e` initializes with the application context, `b` returns the app.
package d.f.d;

import android.content.Context;

public class i_2 {
    private static i_2 app;
    public final Context context;

    private i_2(Context c) { context = c; }

    public static synchronized i_2 e(Context c) {
        Context ctx = c.getApplicationContext();
        if (app == null || app.context != ctx) app = new i_2(ctx);
        return app;
    }

    public static synchronized i_2 b() { return app; }
}
