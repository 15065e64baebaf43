// Stand-in for AndroidX Lifecycle's ViewModelProvider.OnRequeryFactory (c.p.d0): told when a stored view model is reused.
package c.p;

public class d0 {
    public void b(y viewModel) {
    }
}
