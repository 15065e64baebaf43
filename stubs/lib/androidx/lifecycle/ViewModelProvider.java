// Stand-in for AndroidX Lifecycle's ViewModelProvider; only its factory types Factory, KeyedFactory and OnRequeryFactory.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> cls);
    }

    public abstract static class KeyedFactory {
        public abstract <T extends ViewModel> T create(String key, Class<T> cls);
    }

    // told when a stored view model is reused
    public static class OnRequeryFactory {
        public void onRequery(ViewModel viewModel) {
        }
    }
}
