package app.movie.ui;

import com.cynoria.tv.player;

public final class PlayerBinding implements d.f.b.b.q2.u.a {
    public final player player;
    public PlayerBinding(player _this) { this.player = _this; }
}
