// Stand-in for PRDownloader's OnPauseListener: the app passes empty ones, so nothing is called.
package com.downloader;

/**
 * Lacks the onPause method.
 */
public interface OnPauseListener {
}
