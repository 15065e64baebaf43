package app.movie.ui;

import com.cynoria.tv.download;

public class DownloadErrorListener implements d.a.b.p.a {
    public DownloadErrorListener(download _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
