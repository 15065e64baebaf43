// Stand-in for AndroidX Lifecycle's AndroidViewModel (c.p.a): a view model built with the Application.
package c.p;

import android.app.Application;

public class a extends y {
    public a(Application application) {
    }
}
