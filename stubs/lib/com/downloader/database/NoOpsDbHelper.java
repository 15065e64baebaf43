// Stand-in for PRDownloader's no-op database NoOpsDbHelper: downloads are not resumed.
package com.downloader.database;

public class NoOpsDbHelper {
}
