// Stand-in for ExoPlayer's DefaultExtractorsFactory (d.f.b.b.m2.f_2).
package d.f.b.b.m2;

public class f_2 {
}
