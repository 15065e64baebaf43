/*
 * Downloads an update APK into the app's external Downloads folder while a progress dialog that
 * cannot be cancelled is shown. It does not go through the downloader's public API. Instead it
 * fills the shared ComponentHolder settings, builds a DownloadRequest and derives the request's
 * id. It then registers the request in the DownloadRequestQueue map and submits a DownloadRunnable
 * directly to the network executor.
 */
package app.movie.ui;

import android.os.Environment;
import android.view.View;

import app.text.TextHelper;

import com.cynoria.tv.splashscreen;

import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.core.DefaultExecutorSupplier;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateClickListener implements View.OnClickListener {
    public final splashscreen activity;
    public final String url;
    public UpdateClickListener(splashscreen activity, String url) { this.activity = activity;this.url = url; }
    @Override
    public void onClick(View view) {
        activity.progressDialog.setTitle("Updating Cinebox");
        activity.progressDialog.setMessage("Downlading");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        activity.updateDialog.dismiss();
        // The path is the app's external Downloads directory, a separator and a fixed subfolder
        // ending in a slash; getExternalFilesDir may return null, which StringBuilder appends as
        // "null".
        StringBuilder dirBuilder = new StringBuilder().append(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        String separator = File.separator;
        String dirPath=TextHelper.appendTwoToString(dirBuilder,separator,"Cinebox/");
        activity.getApplicationContext();
        // downloader set-up: timeouts, user agent, http client and database helper
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // ComponentHolder.INSTANCE is shared, so these timeouts, the user agent and the client
        // apply to every download that reads it.
        ComponentHolder config = ComponentHolder.INSTANCE;
        config.connectTimeout=20000;
        config.readTimeout=20000;
        config.userAgent="PRDownloader";
        config.httpClient=httpClient;
        config.dbHelper=new NoOpsDbHelper();
        DownloadRequestQueue.getInstance();
        String fileName = "cinebox.apk";
        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(url, dirPath, fileName);
        DownloadRequest request = new DownloadRequest(requestBuilder);
        request.onStartOrResumeListener = new OnStartOrResumeListener() { };
        request.onCancelListener = new OnCancelListener() { };
        request.onPauseListener = new OnPauseListener() { };
        // the download id is the hash code of the hex MD5 of url, directory and file name
        String key = request.url + separator + request.dirPath + separator + request.fileName;
        byte[] digest;
        try {
            // MD5 and UTF-8 are guaranteed on every Java platform, so neither wrapped exception is
            // expected in practice.
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            // Masking turns a signed byte into 0 to 255, and the leading zero keeps two digits per
            // byte: -1 gives "ff" and 10 gives "0a", so the 16-byte digest becomes 32 characters.
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // The id is the String hash of those 32 characters, so the same url, directory and file
        // name always give the same id and share one map entry.
        request.downloadId = hex.toString().hashCode();
        DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        queue.currentRequestMap.put(request.downloadId, request);
        // The request is marked queued and numbered from the queue's shared counter before it is
        // submitted.
        request.status = Status.QUEUED;
        request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
        // The returned Future is stored on the request; the cast relies on Core's supplier being a
        // DefaultExecutorSupplier.
        request.future = ((DefaultExecutorSupplier) Core.getInstance().executorSupplier).mNetworkExecutor.submit(new DownloadRunnable(request));
    }
}
