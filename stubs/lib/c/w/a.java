// Stand-in for Room's DatabaseConfiguration (c.w.a): open-helper factory, context, file name and migration flags.
package c.w;

import android.content.Context;
import c.y.a.c_2;

public class a {
    public final c_2.a a;
    public final Context b;
    public final String c;
    public final boolean d; // migration required
    public final boolean e; // destructive migration allowed on downgrade

    public a(c_2.a factory, Context context, String name, boolean requireMigration, boolean destructiveDowngrade) {
        a = factory;
        b = context;
        c = name;
        d = requireMigration;
        e = destructiveDowngrade;
    }
}
