// Stand-in for PRDownloader's Status (d.d.g_2).
package d.d;

public enum g_2 { QUEUED, RUNNING, COMPLETED, FAILED }
