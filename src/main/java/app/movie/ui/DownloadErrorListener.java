/*
 * On a failed download screen request, re-enables the comment button so the user can send again,
 * and shows a short retry toast.
 */
package app.movie.ui;

import android.widget.Toast;

import com.cynoria.tv.download;

public class DownloadErrorListener implements com.android.volley.Response.ErrorListener {
    public final download download;
    public DownloadErrorListener(download download) { this.download = download; }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        download.commentButton.setEnabled(true);
        Toast.makeText(download, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
