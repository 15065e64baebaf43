// Stand-in for PRDownloader's DownloadRequestBuilder: URL, folder, file name.
package com.downloader.request;

public class DownloadRequestBuilder {
    public final String url, dirPath, fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) { this.url = url; this.dirPath = dirPath; this.fileName = fileName; }
}
