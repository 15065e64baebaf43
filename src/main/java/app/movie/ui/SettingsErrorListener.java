/*
 * Ignores errors of a settings screen request; no message is shown.
 */
package app.movie.ui;

import com.cynoria.tv.settings;

public class SettingsErrorListener implements com.android.volley.Response.ErrorListener {
    public SettingsErrorListener(settings activity) { }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) { }
}
