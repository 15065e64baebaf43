// Stand-in for AndroidX MultiDex: the VM here loads all classes itself, so install does nothing.
package androidx.multidex;

import android.content.Context;
import java.io.File;

public class MultiDex {
    public static boolean IS_VM_MULTIDEX_CAPABLE = true; // VM has multidex support

    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolder, String prefix, boolean clean) {
    }
}
