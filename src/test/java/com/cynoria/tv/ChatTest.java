/*
 * Tests of the chat and request screens. The request list starts empty for the fixed device, fills
 * after a request is sent through the settings form and shows the reply placeholder, and a failing
 * base url must close the loading dialog with a toast.
 */
package com.cynoria.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ProviderInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTest {
    @Test
    public void myRequestsShowEmptyThenTheSentRequestAwaitingReply() {
        configured();
        chat c = open(chat.class);
        assertShown(true, c.emptyView);

        settings s = open(settings.class);
        s.movieRequestLayout.performClick();
        android.app.AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.movieNameEditText)).setText("Vikram Vedha");
        ((EditText) form.findViewById(R.id.messageEditText)).setText("Please add it");
        // The send goes to the stub server; settle waits for it before chat is opened again to
        // list the stored request.
        form.findViewById(R.id.sendButton).performClick();
        settle();

        c = open(chat.class);
        assertShown(false, c.emptyView);
        assertEquals("Vikram Vedha", texts(c.requestRecycler, R.id.movie_name).get(0));
        // There is no admin reply yet, so the reply field shows the placeholder.
        assertEquals(".....", texts(c.requestRecycler, R.id.admin_reply).get(0));
    }

    @Test
    public void failedFetchClosesTheLoadingDialogAndSaysSo() {
        configured();
        // A base url under down/ makes the calls fail, as this test expects.
        prefs().edit().putString("base_url", server.baseUrl() + "down/").commit();
        chat c = open(chat.class);
        assertTrue(!c.loadingDialog.isShowing());
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestScreenShowsItsLayoutAndTheFileProviderIsDeclared() {
        request r = open(request.class);
        assertNotNull(r.findViewById(android.R.id.content));
        // Resolves the provider by authority and checks the class registered for it.
        ProviderInfo provider = app.getPackageManager().resolveContentProvider("com.cynoria.tv.fileprovider", 0);
        assertEquals("com.cynoria.tv.utils.file_provider", provider.name);
    }
}
