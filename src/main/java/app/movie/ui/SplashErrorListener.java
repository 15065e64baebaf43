/*
 * Ignores splash screen request errors; nothing is shown or changed on failure.
 */
package app.movie.ui;

import com.cynoria.tv.splashscreen;

public class SplashErrorListener implements com.android.volley.Response.ErrorListener {
    public SplashErrorListener(splashscreen activity) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
