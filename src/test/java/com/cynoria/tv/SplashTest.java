/*
 * Follows the splash screen through its startup paths: the permission request and the dialog for
 * denied permissions, the config request and its retry, and saving the config and the messaging
 * token. It also covers the update dialog with its APK download and the alert for a blocked
 * device. Most tests grant permissions first, so splash moves on without asking. Each test ends by
 * checking which activity splash started or which dialog it showed.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class SplashTest extends AppTest {
    @Test
    public void grantedStartSavesConfigRegistersAndOpensHome() {
        // Permissions are granted before splash opens, so it stores the config and starts home
        // without asking.
        grant();
        splashscreen splash = open(splashscreen.class);
        assertEquals(server.baseUrl(), prefs().getString("base_url", null));
        assertEquals("https://t.me/cynoria_tv_example", prefs().getString("telegram", null));
        assertNotNull(splash.fcmToken);
        // The messaging token is also what gets stored under android_id.
        assertEquals(splash.fcmToken, prefs().getString("android_id", null));
        assertEquals(home.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsAreListedAndReturningFromSettingsAsksAgain() {
        // The controller is kept so the activity can later be taken through pause, stop and
        // restart, as when the user comes back from system settings.
        ActivityController<splashscreen> controller = Robolectric.buildActivity(splashscreen.class).setup();
        splashscreen splash = controller.get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Both reported results are denied, and the dialog checked below is built from this
        // denial.
        splash.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ViewGroup info = splash.permissionDialog.findViewById(R.id.information);
        // Each denied permission adds two views to the information list: a numbered heading and
        // its explanation.
        assertEquals(2 * asked.length, info.getChildCount());
        assertEquals("1. READ PHONE STATE", text(info.getChildAt(0)));
        assertTrue(text(info.getChildAt(1)).contains("retrieve device information"));

        splash.permissionDialog.findViewById(R.id.allow_permission).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(splash).getAction());

        grant();
        // After granting, the activity is cycled back to resumed. Splash checks permissions again
        // at that point, closes the dialog and continues to home.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(!splash.permissionDialog.isShowing());
        assertEquals(home.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void belowApi33ThePhoneStatePermissionAloneDecides() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so this change would carry into later tests if the finally
        // block did not restore it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
            int d = PackageManager.PERMISSION_DENIED, g = PackageManager.PERMISSION_GRANTED;
            // The results report the first and last permissions denied. Home still opens because
            // READ_PHONE_STATE is granted on the app.
            splash.onRequestPermissionsResult(123, asked, new int[]{d, g, g, d});
            settle();
            assertEquals(home.class.getName(), started(splash).getComponent().getClassName());

            // A fresh splash, with the permission already granted, goes to home without waiting
            // for a result.
            splash = open(splashscreen.class);
            assertEquals(home.class.getName(), started(splash).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void failedConfigRequestOffersARetry() {
        grant();
        String configUrl = prefs().getString("config_url", null);
        // The saved config URL is pointed at a path on which the request fails; the original is
        // restored before the retry button is pressed.
        prefs().edit().putString("config_url", server.baseUrl() + "down/url_4.1.php").commit();
        splashscreen splash = open(splashscreen.class);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong. Please try again.", shadowOf(retry).getMessage().toString());

        prefs().edit().putString("config_url", configUrl).commit();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(home.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void updateDialogListsFeaturesOffersLaterOnlyWhenNotForcedAndDownloadsTheApk() throws Exception {
        grant();
        // A newer apk_version on the server makes splash show the update dialog instead of going
        // home.
        server.set("apk_version", "4.2");
        splashscreen splash = open(splashscreen.class);
        assertEquals("New Update Found - V 4.2", text(splash.updateDialog.findViewById(R.id.title)));
        assertEquals("1. Faster home screen", text(((ViewGroup) splash.updateDialog.findViewById(R.id.information)).getChildAt(0)));
        assertShown(true, splash.updateDialog.findViewById(R.id.later));
        splash.updateDialog.findViewById(R.id.later).performClick();
        settle();
        assertEquals(home.class.getName(), started(splash).getComponent().getClassName());

        // With force_update set to 1, the later button is hidden, so update is the only way
        // forward.
        server.set("force_update", "1");
        splash = open(splashscreen.class);
        assertShown(false, splash.updateDialog.findViewById(R.id.later));
        splash.updateDialog.findViewById(R.id.update).performClick();
        File apk = new File(splash.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Cinebox/cinebox.apk");
        // This path is resolved against the process working directory.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/apk/cynoria-4.2.apk"));
        // The download is waited for by polling every 25 ms, up to 200 times (about 5 seconds),
        // until the file exists with the served length.
        for (int i = 0; i < 200 && !(apk.exists() && apk.length() == served.length); i++) {
            Thread.sleep(25);
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void blockedDeviceSeesTheServersAlert() {
        // The id is set before splash opens, so splash reads the blocked id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "blocked-aid-0001");
        grant();
        open(splashscreen.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry For The Inconvenience", shadowOf(alert).getTitle().toString());
        assertEquals("This device has been blocked. Please contact us on Telegram.", shadowOf(alert).getMessage().toString());
        // A blocked device gets no android_id saved.
        assertEquals(null, prefs().getString("android_id", null));
    }
}
