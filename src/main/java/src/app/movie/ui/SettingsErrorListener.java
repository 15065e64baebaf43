package app.movie.ui;

import com.cynoria.tv.settings;

public class SettingsErrorListener implements d.a.b.p.a {
    public SettingsErrorListener(settings _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
