// Stand-in for AppCompat's ActionBar: passes title and home settings to the platform ActionBar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;
    ActionBar(android.app.ActionBar bar) { this.bar = bar; }
    public void setTitle(CharSequence title) { bar.setTitle(title); }
    public void setDisplayHomeAsUpEnabled(boolean up) { bar.setDisplayHomeAsUpEnabled(up); }
    public void setDisplayShowHomeEnabled(boolean home) { bar.setDisplayShowHomeEnabled(home); }
}
