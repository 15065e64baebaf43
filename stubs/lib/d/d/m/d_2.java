// Stand-in for PRDownloader's request builder (d.d.m.d_2): URL, folder, file name.
package d.d.m;

public class d_2 {
    public final String a, b, c;

    public d_2(String url, String dirPath, String fileName) { a = url; b = dirPath; c = fileName; }
}
