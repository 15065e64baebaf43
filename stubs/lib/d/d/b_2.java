// Stand-in for PRDownloader's OnPauseListener (d.d.b_2): the app passes empty ones, so nothing is called.
package d.d;

public interface b_2 {
}
