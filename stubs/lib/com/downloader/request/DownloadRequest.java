// Stand-in for PRDownloader's DownloadRequest: URL, folder, file, id, status, its future and listeners.
package com.downloader.request;

import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;
import java.util.concurrent.Future;

public class DownloadRequest {
    public final String url, dirPath, fileName;
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnCancelListener onCancelListener;
    public OnPauseListener onPauseListener;
    public int downloadId, sequenceNumber;
    public volatile Status status;
    public Future<?> future;

    /**
     * Copies only URL, folder and file, not the library's headers, timeouts or tag.
     */
    public DownloadRequest(DownloadRequestBuilder builder) { url = builder.url; dirPath = builder.dirPath; fileName = builder.fileName; }
}
