// Stand-in for the Consent SDK's ConsentInformation: not a test device, the device id, an update task that asks nothing.
package com.google.ads.consent;

import android.content.Context;
import android.provider.Settings;
import java.util.List;

public class ConsentInformation {
    private final String deviceId;

    public ConsentInformation(Context c) {
        deviceId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isTestDevice() { return false; }

    /**
     * Returns the ANDROID_ID unhashed, where the Consent SDK returns an MD5 hash of it.
     */
    public String getHashedDeviceId() { return deviceId; }

    public static class ConsentInfoUpdateTask {
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds, ConsentInfoUpdateListener listener) {
        }

        public void execute(Void... params) {
        }
    }
}
