// Stand-in for PRDownloader's default HTTP client (d.d.k.a): opens the connection with the config's timeouts.
package d.d.k;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {
    public InputStream a(String url, d.d.l.a config) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(config.a);
        c.setReadTimeout(config.b);
        if (config.c != null) c.setRequestProperty("User-Agent", config.c);
        return c.getInputStream();
    }
}
