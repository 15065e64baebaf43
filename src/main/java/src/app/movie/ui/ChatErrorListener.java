package app.movie.ui;

import com.cynoria.tv.chat;

public class ChatErrorListener implements d.a.b.p.a {
    public ChatErrorListener(chat _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
