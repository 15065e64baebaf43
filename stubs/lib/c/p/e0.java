// Stand-in for AndroidX Lifecycle's ViewModelStore (c.p.e0): view models by key.
package c.p;

import java.util.HashMap;

public class e0 {
    public final HashMap<String, y> a = new HashMap<>();
}
