// Stand-in for PRDownloader's OnStartOrResumeListener (d.d.d_2): the app passes empty ones, so nothing is called.
package d.d;

public interface d_2 {
}
