/*
 * Public mutable fields with no constructor; callers set each one.
 */
package app.movie.ui.model;

/**
 * A popular star on the home screen; id is the key of the star's movie list.
 */
public class ActorItem {
    public String id, name, imageUrl;
}
