// Stand-in for PRDownloader's DefaultHttpClient: `a` opens the connection with the ComponentHolder's timeouts.
package com.downloader.httpclient;

import com.downloader.internal.ComponentHolder;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {
    public InputStream a(String url, ComponentHolder config) throws IOException {
        // Sends no Range header, unlike PRDownloader, so nothing resumes.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(config.connectTimeout);
        c.setReadTimeout(config.readTimeout);
        if (config.userAgent != null) c.setRequestProperty("User-Agent", config.userAgent);
        return c.getInputStream();
    }
}
