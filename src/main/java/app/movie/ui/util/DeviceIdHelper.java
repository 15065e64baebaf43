/*
 * Both methods return the platform's ANDROID_ID for this app; getUserId is the same value under
 * another name, so anything keyed by either matches.
 */
package app.movie.ui.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id: comments and requests are stored and listed under it.
 */
public class DeviceIdHelper {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserId(Context context) {
        return getDeviceId(context);
    }
}
