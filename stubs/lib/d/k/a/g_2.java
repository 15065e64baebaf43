// Stand-in for the auto image slider's SliderViewAdapter (d.k.a.g_2): c() count, d() create, e() bind, h() data changed.
package d.k.a;

import android.view.View;
import android.view.ViewGroup;
import com.smarteist.autoimageslider.SliderView;

public abstract class g_2<VH extends g_2.b_2> {
    public SliderView slider; // set by SliderView.setSliderAdapter

    public abstract int c();
    public abstract VH d(ViewGroup parent);
    public abstract void e(VH holder, int position);

    public void h() { if (slider != null) slider.setSliderAdapter(this); }

    public static class b_2 {
        public final View a;
        public b_2(View v) { a = v; }
    }
}
