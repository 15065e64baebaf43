/*
 * All six fields start as empty strings, not null, until a loader assigns them.
 */
package app.movie.ui.model;

/**
 * The direct download links by resolution and the two stream links of a movie; "" until loaded.
 */
public class StreamLinks {
    public String url240 = "", url480 = "", url720 = "", url1080 = "";
    public String stream1Url = "", stream2Url = "";
}
