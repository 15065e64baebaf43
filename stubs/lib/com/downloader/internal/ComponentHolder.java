// Stand-in for PRDownloader's ComponentHolder (the config in use): `INSTANCE` the shared one; timeouts, user agent, HTTP client, database helper.
package com.downloader.internal;

import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;

public class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();
    public int connectTimeout, readTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;
}
