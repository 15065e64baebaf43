// Stand-in for PRDownloader's DefaultExecutorSupplier: `mNetworkExecutor` runs downloads on daemon threads.
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier {
    public final ExecutorService mNetworkExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "download");
        t.setDaemon(true);
        return t;
    });
}
