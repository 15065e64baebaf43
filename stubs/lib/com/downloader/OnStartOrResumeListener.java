// Stand-in for PRDownloader's OnStartOrResumeListener: the app passes empty ones, so nothing is called.
package com.downloader;

/**
 * Lacks the onStartOrResume method.
 */
public interface OnStartOrResumeListener {
}
