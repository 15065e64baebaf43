// Stands in for the app's PHP catalogue server: every *.php path the app calls, computed from data/, plus images, media and the apk.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the app's HTTP calls from the JSON files in data/ on a loopback port the system picks.
 * handle merges query and form parameters into one map, passes .php paths to php while holding the
 * server's lock, answers media/ paths with fixed bytes, and reads any other path as a file inside
 * data/. Settings, the newest-first movie list, comments, requests, reports and registered users
 * stay in memory for the server's life, so a post shows up in later answers but is never written
 * back to the files.
 */
public final class CatalogueServer {
    private final Path dir;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "catalogue-server");
        t.setDaemon(true);
        return t;
    });
    private final JSONObject settings, cat;
    private final List<JSONObject> movies = new ArrayList<>();
    private final JSONArray comments, requests, reports = new JSONArray();
    private final Map<String, String> users = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastRequest = System.currentTimeMillis();

    private CatalogueServer(Path dataDir) throws IOException, JSONException {
        dir = dataDir.toAbsolutePath().normalize();
        settings = new JSONObject(Files.readString(dir.resolve("settings.json")));
        cat = new JSONObject(Files.readString(dir.resolve("catalogue.json")));
        JSONArray all = cat.getJSONArray("movies");
        for (int i = 0; i < all.length(); i++) movies.add(all.getJSONObject(i));
        // Newest first: by year, then by id (a higher id was added later).
        movies.sort(Comparator.comparingInt((JSONObject m) -> m.optInt("year")).thenComparingInt(m -> m.optInt("id")).reversed());
        comments = cat.getJSONArray("comments");
        requests = cat.getJSONArray("requests");
        // Port 0 lets the system pick a free port; baseUrl reads it back, so every absolute link
        // in an answer names the running server.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static CatalogueServer start(Path dataDir) throws IOException {
        CatalogueServer s;
        try {
            s = new CatalogueServer(dataDir);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // The dispatcher thread takes its daemon flag from the thread that starts the server.
        Thread t = new Thread(s.http::start);
        t.setDaemon(true);
        t.start();
        try {
            // This waits only until start() returns; the dispatcher keeps running on its own
            // thread.
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized void set(String key, Object value) {
        try {
            settings.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int inFlight() {
        return inFlight.get();
    }

    public long lastRequestMillis() {
        return lastRequest;
    }

    public static void main(String[] args) throws Exception {
        CatalogueServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data"));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            // Body parameters are merged after query ones, so a form field replaces a query field
            // of the same name.
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            byte[] out = null;
            String type = "application/json; charset=utf-8";
            if (path.endsWith(".php")) {
                String s;
                synchronized (this) {
                    s = php(path, q);
                }
                if (s != null) out = s.getBytes(UTF_8);
            } else if (path.startsWith("media/")) {
                out = "stub media".getBytes(UTF_8);
                type = "video/mp4";
            } else {
                Path f = dir.resolve(path).normalize();
                // The startsWith check refuses a path whose .. would leave data/, and .json files
                // are never served, so settings and the catalogue reach the app only through the
                // php answers.
                if (f.startsWith(dir) && !path.endsWith(".json") && Files.isRegularFile(f)) {
                    out = Files.readAllBytes(f);
                    type = path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
                }
            }
            if (out == null) {
                out = ("no such path: " + path).getBytes(UTF_8);
                type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            // The status follows the type: only the not-found text gets 404.
            ex.sendResponseHeaders(type.equals("text/plain") ? 404 : 200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (JSONException | RuntimeException e) {
            byte[] msg = String.valueOf(e).getBytes(UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(msg);
            }
        } finally {
            ex.close();
            lastRequest = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private String php(String path, Map<String, String> q) throws JSONException {
        switch (path) {
            case "url_4.1.php": {
                // Copying settings through a string keeps the removals and the rewritten apk url
                // out of the shared settings object.
                JSONObject c = new JSONObject(settings.toString());
                c.remove("blocked_aids");
                c.remove("blocked_message");
                c.put("movie_url", baseUrl()).put("other_url", baseUrl());
                JSONObject apk = c.getJSONObject("apk_info");
                apk.put("url", abs(apk.getString("url")));
                return c.toString();
            }
            case "insert_user.php":
                if (has(settings.optJSONArray("blocked_aids"), v(q, "AID")))
                    return obj("status", "BU", "message", settings.optString("blocked_message"));
                users.put(v(q, "AID"), v(q, "token"));
                return obj("status", "OK", "message", "registered");
            case "ta_movie_api.php":
            case "tad_movie_api.php":
            case "current_year.php": {
                JSONObject row = cat.getJSONObject("rows").getJSONObject(path);
                // Without a filter the row is the newest year of the catalogue.
                String f = row.optString("filter", movies.isEmpty() ? "" : movies.get(0).optString("year"));
                return new JSONObject().put("title", row.getString("title")).put("filter", f)
                        .put("data", page(select("movie", f, q), q)).toString();
            }
            case "movie_list_api.php":
                return page(select(v(q, "info"), v(q, "key"), q), q).toString();
            case "genre.php":
                return named("genres", false);
            case "actors.php":
                return named("actors", true);
            case "slider_image.php": {
                JSONArray a = new JSONArray();
                for (JSONObject m : movies.subList(0, Math.min(movies.size(), cat.optInt("slider_count", 5))))
                    a.put(new JSONObject().put("url", abs(m.getString("backdrop"))).put("id", m.getString("id")).put("name", m.getString("name")));
                return a.toString();
            }
            case "year_list.php": {
                JSONArray a = new JSONArray();
                for (JSONObject m : movies)
                    if (!has(a, m.getString("year"))) a.put(m.getString("year"));
                return new JSONObject().put("year", a).toString();
            }
            case "privacy_policy.php":
                return obj("pp", cat.getString("privacy_policy"));
            case "terms_condition.php":
                return obj("tc", cat.getString("terms"));
            case "detail.php":
                return detail(movie(v(q, "movie_id")));
            case "get_comment.php": {
                JSONArray a = new JSONArray();
                for (int i = 0; i < comments.length(); i++) {
                    JSONObject c = comments.getJSONObject(i);
                    if (c.getString("movie_id").equals(v(q, "movie_id")))
                        a.put(pick(c, "user_comment", "admin_reply", "user_id", "date"));
                }
                return a.toString();
            }
            case "update_command.php":
                comments.put(new JSONObject().put("movie_id", v(q, "movie_id")).put("user_id", v(q, "user_id"))
                        .put("user_comment", v(q, "comment")).put("admin_reply", "").put("date", LocalDate.now().toString()));
                return obj("status", "SR", "message", "Comment posted");
            case "report_movie.php":
                reports.put(new JSONObject(q));
                return obj("status", "SR", "message", "Thanks, your report was sent");
            case "movie_request.php":
                requests.put(new JSONObject(q).put("user_date", LocalDate.now().toString()).put("admin", "").put("admin_date", ""));
                return obj("status", "SR", "message", "Your request was sent");
            case "user_request.php": {
                JSONArray a = new JSONArray();
                for (int i = 0; i < requests.length(); i++) {
                    JSONObject r = requests.getJSONObject(i);
                    if (r.optString("aid").equals(v(q, "user_id")))
                        a.put(pick(r, "movie_name", "message", "user_date", "admin", "admin_date"));
                }
                return a.length() == 0 ? "empty" : a.toString();
            }
            default:
                return null;
        }
    }

    // Genres answer a file name under genre_images/, actors an absolute image URL.
    private String named(String list, boolean absolute) throws JSONException {
        JSONArray a = new JSONArray(), g = cat.getJSONArray(list);
        for (int i = 0; i < g.length(); i++) {
            JSONObject o = g.getJSONObject(i);
            String image = o.getString("image");
            a.put(new JSONObject().put("id", o.getString("id")).put("action", o.getString("name")).put("url", absolute ? abs(image) : image));
        }
        return a.toString();
    }

    private String detail(JSONObject m) throws JSONException {
        JSONArray out = new JSONArray();
        if (m == null) return out.toString();
        JSONObject d = new JSONObject();
        if (m.has("direct")) {
            JSONObject s = m.getJSONObject("direct"), o = new JSONObject();
            for (String k : new String[]{"e_240", "e_480", "e_720", "e_1080"}) o.put(k, abs(s.optString(k, "null")));
            d.put("direct", o);
        }
        if (m.has("streams")) {
            JSONArray s = m.getJSONArray("streams");
            JSONObject o = new JSONObject().put("status", s.length() > 0 ? "yes" : "no");
            if (s.length() > 0)
                o.put("url", new JSONObject().put("stream1", abs(s.getString(0))).put("stream2", abs(s.optString(1, "null"))));
            d.put("stream", o);
        }
        if (m.has("plot")) {
            JSONObject o = new JSONObject().put("plot", m.getString("plot")).put("director", m.getString("director"))
                    .put("genres", m.getJSONArray("genres").toString()).put("lang", m.getString("lang")).put("rating", m.getString("imdb"));
            JSONArray cast = m.optJSONArray("cast");
            if (cast != null) {
                JSONArray c = new JSONArray(), actors = cat.getJSONArray("actors");
                for (int i = 0; i < cast.length(); i++) {
                    String id = cast.getJSONArray(i).getString(0);
                    for (int j = 0; j < actors.length(); j++) {
                        JSONObject a = actors.getJSONObject(j);
                        if (a.getString("id").equals(id))
                            c.put(new JSONObject().put("cast_id", id).put("name", a.getString("name"))
                                    .put("cname", cast.getJSONArray(i).getString(1)).put("profile", abs(a.getString("image"))));
                    }
                }
                o.put("cast_list", c);
            }
            d.put("detail", o);
        }
        return out.put(d).toString();
    }

    // info "movie": key is a row filter (a year, or a language); "genre": a genre name; "star": an actor id;
    // "filter_page": key is a part of the name, with year and genre ("All Year"/"All Genres" or empty match any).
    private List<JSONObject> select(String info, String key, Map<String, String> q) throws JSONException {
        String year = v(q, "year"), genre = v(q, "genre");
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject m : movies) {
            boolean ok = false;
            if (info.equals("movie"))
                ok = key.matches("\\d{4}") ? key.equals(m.getString("year")) : key.equalsIgnoreCase(m.getString("lang"));
            else if (info.equals("genre"))
                ok = has(m.getJSONArray("genres"), key);
            else if (info.equals("star")) {
                JSONArray cast = m.optJSONArray("cast");
                for (int i = 0; cast != null && i < cast.length(); i++) ok |= cast.getJSONArray(i).getString(0).equals(key);
            } else if (info.equals("filter_page"))
                ok = m.getString("name").toLowerCase().contains(key.toLowerCase())
                        && (year.isEmpty() || year.equals("All Year") || year.equals(m.getString("year")))
                        && (genre.isEmpty() || genre.equals("All Genres") || has(m.getJSONArray("genres"), genre));
            if (ok) r.add(m);
        }
        return r;
    }

    private JSONArray page(List<JSONObject> list, Map<String, String> q) throws JSONException {
        // Pages count from 1, and page 0 or less is treated as 1. With page_size 12, page 2 gives
        // items 12 to 23, and a page past the end gives an empty array; a non-numeric page throws,
        // which handle answers with 500.
        int n = cat.optInt("page_size", 12), p = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JSONArray a = new JSONArray();
        for (int i = (p - 1) * n; i < Math.min(list.size(), p * n); i++) {
            JSONObject m = list.get(i);
            a.put(new JSONObject().put("movie_name", m.getString("name")).put("poster", abs(m.getString("poster")))
                    .put("backdrop_path", abs(m.getString("backdrop"))).put("year", m.getString("year"))
                    .put("movie_id", m.getString("id")).put("imdb_sts", m.getString("imdb")).put("quality", m.getString("quality")));
        }
        return a;
    }

    private JSONObject movie(String id) {
        for (JSONObject m : movies) if (m.optString("id").equals(id)) return m;
        return null;
    }

    // Links in the data are relative to the server; "null", "" and absolute links stay as they are.
    private String abs(String s) {
        return s.isEmpty() || s.equals("null") || s.startsWith("http") ? s : baseUrl() + s;
    }

    private static boolean has(JSONArray a, String s) {
        // Matching ignores case, so blocked ids, genres and years compare without regard to case.
        for (int i = 0; a != null && i < a.length(); i++) if (a.optString(i).equalsIgnoreCase(s)) return true;
        return false;
    }

    private static JSONObject pick(JSONObject o, String... keys) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : keys) r.put(k, o.optString(k));
        return r;
    }

    private static String obj(String... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o.toString();
    }

    private static String v(Map<String, String> q, String k) {
        return q.getOrDefault(k, "");
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        return m;
    }
}
