// Stand-in for AppCompat's AppCompatActivity (c.b.c.j): toolbar as action bar, view-model store and default factory.
package c.b.c;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.widget.Toolbar;
import c.p.a0;
import c.p.e0;
import c.p.y;

public class j extends Activity {
    private final e0 store = new e0();
    private final a0 factory = new a0() {
        @Override
        public <T extends y> T a(Class<T> cls) {
            try {
                try {
                    return cls.getConstructor(Application.class).newInstance(getApplication());
                } catch (NoSuchMethodException e) {
                    return cls.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
        }
    };

    public class Delegate {
        public void x(Toolbar toolbar) { setActionBar(toolbar); }
    }

    public static class Bar {
        private final android.app.ActionBar bar;
        Bar(android.app.ActionBar bar) { this.bar = bar; }
        public void p(CharSequence title) { bar.setTitle(title); }
        public void m(boolean up) { bar.setDisplayHomeAsUpEnabled(up); }
        public void n(boolean home) { bar.setDisplayShowHomeEnabled(home); }
    }

    public Delegate u() { return new Delegate(); }
    public Bar v() { return new Bar(getActionBar()); }
    public e0 h() { return store; }
    public a0 o() { return factory; }
}
