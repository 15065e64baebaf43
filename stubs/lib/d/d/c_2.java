// Stand-in for PRDownloader's OnCancelListener (d.d.c_2): the app passes empty ones, so nothing is called.
package d.d;

public interface c_2 {
}
