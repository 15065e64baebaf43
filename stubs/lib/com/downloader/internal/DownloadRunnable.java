// Stand-in for PRDownloader's DownloadRunnable: fetches the URL into folder `dirPath`, file `fileName`, and sets the status.
package com.downloader.internal;

import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadRunnable implements Runnable {
    private final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) { this.request = request; }

    @Override
    public void run() {
        // No listener of the request is called and no progress is reported.
        request.status = Status.RUNNING;
        File dir = new File(request.dirPath);
        dir.mkdirs();
        try (InputStream in = ComponentHolder.INSTANCE.httpClient.a(request.url, ComponentHolder.INSTANCE);
             OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
            in.transferTo(out);
            request.status = Status.COMPLETED;
        } catch (Exception e) {
            request.status = Status.FAILED;
        }
    }
}
