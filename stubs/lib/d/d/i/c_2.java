// Stand-in for PRDownloader's no-op database (d.d.i.c_2): downloads are not resumed.
package d.d.i;

public class c_2 {
}
