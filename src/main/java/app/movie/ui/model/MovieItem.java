/*
 * Carries seven strings from a list response to a row or grid cell. The constructor takes them in
 * field order, so callers must pass name, poster, id, imdbStatus, year, backdrop and quality in
 * that sequence.
 */
package app.movie.ui.model;

/**
 * One movie of a row or grid, as the list endpoints send it.
 */
public class MovieItem {
    public String movieName, posterUrl, movieId, imdbStatus, year, backdropPath, quality;

    public MovieItem(String movieName, String posterUrl, String movieId, String imdbStatus, String year,
                     String backdropPath, String quality) {
        this.movieName = movieName;
        this.posterUrl = posterUrl;
        this.movieId = movieId;
        this.imdbStatus = imdbStatus;
        this.year = year;
        this.backdropPath = backdropPath;
        this.quality = quality;
    }
}
