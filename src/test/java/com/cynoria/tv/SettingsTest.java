/*
 * Checks the settings screen: the version text, the terms dialog, the link and share actions
 * driven by preference values, and the movie request form with its checks on empty fields.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {
    /**
     * The link and share values are stored with commit before the screen opens, so they are in
     * place for every click that uses them.
     */
    public settings settingsScreen() {
        configured();
        prefs().edit().putString("telegram", "https://t.me/example").putString("share_url", "https://get.example")
                .putString("share_msg", "Watch with us").commit();
        return open(settings.class);
    }

    /**
     * Opens the request form by clicking its row, fills both fields and presses send. Returns that
     * same dialog, so the caller can check field errors or whether the form closed.
     */
    public AlertDialog requestForm(settings s, String movie, String message) {
        s.movieRequestLayout.performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.movieNameEditText)).setText(movie);
        ((EditText) form.findViewById(R.id.messageEditText)).setText(message);
        form.findViewById(R.id.sendButton).performClick();
        settle();
        return form;
    }

    @Test
    public void settingsShowsVersionTermsLinksAndSendsAMovieRequest() {
        settings s = settingsScreen();
        assertEquals("4.1", text(s.versionText));
        s.termsLayout.performClick();
        settle();
        assertEquals("Use this app for personal viewing only. Content links are provided by third parties.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        s.telegramLayout.performClick();
        assertEquals("https://t.me/example", started(s).getDataString());
        s.shareLayout.performClick();
        // Share goes through a chooser, so the actual share intent is the one held in
        // EXTRA_INTENT.
        Intent share = started(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://get.example", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Watch with us", share.getStringExtra(Intent.EXTRA_SUBJECT));

        AlertDialog form = requestForm(s, "Vikram Vedha", "Please add it");
        // A filled form closes and shows a toast; the toast's wording is not checked.
        assertTrue(!form.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void requestFormNeedsMovieNameAndMessage() {
        settings s = settingsScreen();
        AlertDialog form = requestForm(s, "", "Please add it");
        assertEquals("Enter MovieName", ((EditText) form.findViewById(R.id.movieNameEditText)).getError().toString());
        form = requestForm(s, "Vikram Vedha", "");
        assertEquals("Enter Message", ((EditText) form.findViewById(R.id.messageEditText)).getError().toString());
        // The form stays open while a field is empty, so the user can correct it.
        assertTrue(form.isShowing());
    }
}
