// Stand-in for AndroidX Lifecycle's AndroidViewModel: a view model built with the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    /**
     * The argument is ignored, while AndroidX stores it for getApplication().
     */
    public AndroidViewModel(Application application) {
    }
}
