package app.movie.ui;

import com.cynoria.tv.splashscreen;

public class SplashErrorListener implements d.a.b.p.a {
    public SplashErrorListener(splashscreen _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
