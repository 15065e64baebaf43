// Stand-in for PRDownloader's OnCancelListener: the app passes empty ones, so nothing is called.
package com.downloader;

/**
 * Lacks the onCancel method.
 */
public interface OnCancelListener {
}
