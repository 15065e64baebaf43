// Stand-in for AndroidX Fragment's Fragment: only named as a type.
package androidx.fragment.app;

public class Fragment {
}
