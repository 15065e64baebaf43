// Stand-in for AndroidX Core's ContextCompat: permission check and colour lookup.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) { return context.checkSelfPermission(permission); }
    public static int getColor(Context context, int colorRes) { return context.getColor(colorRes); }
}
