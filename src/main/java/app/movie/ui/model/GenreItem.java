/*
 * Two public string fields, set directly after default construction.
 */
package app.movie.ui.model;

/**
 * A genre of the home screen's genre row.
 */
public class GenreItem {
    public String name, imageUrl;
}
