/*
 * Public fields only, set one by one, with no constructor or checks.
 */
package app.movie.ui.model;

/**
 * One cast entry of the detail screen; castId is the key of the star's movie list.
 */
public class CastMember {
    public String castId, name, characterName, profile;
}
