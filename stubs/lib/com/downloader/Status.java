// Stand-in for PRDownloader's Status.
package com.downloader;

/**
 * Has no PAUSED, CANCELLED or UNKNOWN.
 */
public enum Status { QUEUED, RUNNING, COMPLETED, FAILED }
