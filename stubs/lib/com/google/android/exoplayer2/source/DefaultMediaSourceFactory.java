// Stand-in for ExoPlayer's DefaultMediaSourceFactory: `adsLoaderProvider` (AdsLoaderProvider), `adViewProvider` the ad view.
package com.google.android.exoplayer2.source;

import android.view.View;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class DefaultMediaSourceFactory {
    public AdsLoaderProvider adsLoaderProvider;
    public View adViewProvider;

    /**
     * Ignores both factories and builds no media sources.
     */
    public DefaultMediaSourceFactory(DefaultDataSourceFactory dataSourceFactory, com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractors) {
    }

    public interface AdsLoaderProvider {
    }
}
