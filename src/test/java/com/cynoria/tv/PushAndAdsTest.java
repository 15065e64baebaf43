/*
 * Checks, under Robolectric, that a push message turns into a notification that opens home, and
 * that each ad type still lets the main screens load their data. The push test starts the
 * messaging service directly from an intent and reads back what the shadow notification manager
 * holds. The ad flow puts values on the test server, lets splash copy them into preferences, and
 * then opens home, the list, download and player screens in turn with the extras each one reads.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.cynoria.tv.firebase.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushAndAdsTest extends AppTest {
    @Test
    public void pushMessageBecomesANotificationThatOpensHome() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New movie").putExtra("body", "Vettai Raja is here");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is found by a fixed tag and id 0, which is the same slot a second
        // message would fill.
        Notification n = shadowOf(manager).getNotification("CynoRia", 0);
        assertEquals("New movie", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Vettai Raja is here", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("default", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The content intent is checked through the intent Robolectric saved for it, and its
        // target must be home.
        assertEquals(home.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // a data-only message has nothing to show and leaves the notification as it is
        Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("movie_id", "1");
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 2);
        // The title is still the first one, so the data-only message did not post a notification
        // into the same tag and id slot.
        assertEquals("New movie", shadowOf(manager).getNotification("CynoRia", 0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** Splash saves the ad settings, then each screen opens with them. */
    public void screensOpenWithAds(String adType) throws Exception {
        // This method is not a test on its own; the two tests below run it once for each ad type.
        // The server values must be set before splash opens, because splash is where the ad type
        // gets into preferences.
        server.set("adstatus", "1");
        server.set("adtype", adType);
        grant();
        open(splashscreen.class);
        assertEquals(adType, prefs().getString("adType", null));
        // commit writes synchronously, so the value is stored before home is created.
        prefs().edit().putString("tc", "true").commit();
        home h = open(home.class);
        assertEquals(12, h.tamilMovies.size());
        // Exactly one of the two ad views should be visible, and the stored ad type decides which
        // one.
        assertShown(adType.equals("admob"), h.adViewContainer);
        assertShown(adType.equals("startApp"), h.startBannerH1);
        assertEquals(12, open(movieList.class, new Intent(app, movieList.class).putExtra("info", "movie").putExtra("key", "Tamil")).movies.size());
        JSONObject movie = new JSONObject().put("movie_id", "2").put("movie_name", "Kaadhal Kanavu").put("year", "2024")
                .put("poster", "").put("backdrop", "").put("file_format", "HD");
        download d = open(download.class, new Intent(app, download.class).putExtra("movie_details", movie.toString()));
        assertEquals("Drama/Romance", text(d.genres));
        open(player.class, new Intent(app, player.class).putExtra("url", server.baseUrl() + "media/2.mp4").putExtra("id", "2"));
        assertEquals(3, player.exoPlayer.state);
    }

    @Test
    public void screensWorkWithAdMobAds() throws Exception {
        screensOpenWithAds("admob");
    }

    @Test
    public void screensWorkWithStartAppAds() throws Exception {
        screensOpenWithAds("startApp");
    }
}
