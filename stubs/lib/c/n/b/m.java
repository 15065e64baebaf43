// Stand-in for AndroidX Fragment's Fragment (c.n.b.m): only named as a type.
package c.n.b;

public class m {
}
