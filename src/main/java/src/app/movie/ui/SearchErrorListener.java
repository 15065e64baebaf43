package app.movie.ui;

import com.cynoria.tv.searchActivity;

public class SearchErrorListener implements d.a.b.p.a {
    public SearchErrorListener(searchActivity _this) { }
    @Override
    public void a(d.a.b.t volleyError) { }
}
