package app.movie.ui;

import com.cynoria.tv.searchActivity;

public class SearchSilentErrorListener implements d.a.b.p.a {
    public SearchSilentErrorListener(searchActivity _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
