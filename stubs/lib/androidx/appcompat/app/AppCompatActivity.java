// Stand-in for AppCompat's AppCompatActivity: toolbar as action bar, view-model store and default factory.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class AppCompatActivity extends Activity {
    private final ViewModelStore store = new ViewModelStore();
    private final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            try {
                try {
                    // Only an (Application) constructor or a no-argument constructor is tried.
                    // AndroidX's default activity factory can also pass a SavedStateHandle.
                    return cls.getConstructor(Application.class).newInstance(getApplication());
                } catch (NoSuchMethodException e) {
                    return cls.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
        }
    };

    public AppCompatDelegate getDelegate() { return new AppCompatDelegate(this); }
    /**
     * This always wraps whatever getActionBar returns, even null, so calls on it then fail.
     * AppCompat instead returns null when there is no action bar.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }
    public ViewModelStore getViewModelStore() { return store; }
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return factory; }
}
