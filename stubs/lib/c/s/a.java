// Stand-in for AndroidX MultiDex (c.s.a): the VM here loads all classes itself, so install does nothing.
package c.s;

import android.content.Context;
import java.io.File;

public class a {
    public static boolean b = true; // VM has multidex support

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolder, String prefix, boolean clean) {
    }
}
