// Stand-in for AndroidX Core's ContextCompat (c.j.c.a): permission check and colour lookup.
package c.j.c;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) { return context.checkSelfPermission(permission); }
    public static int b(Context context, int colorRes) { return context.getColor(colorRes); }
}
