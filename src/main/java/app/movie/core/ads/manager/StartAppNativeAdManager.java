package app.movie.core.ads.manager;

/**
 * The home screen's StartApp native ad session, handed to its load listener.
 */
public class StartAppNativeAdManager {
}
