/*
 * Holds one comment as four strings set once in the constructor; the fields stay public and can
 * still be reassigned.
 */
package app.movie.ui.model;

/**
 * A user's comment on a movie with the admin's reply ("" when none).
 */
public class CommentItem {
    public String text, adminReply, userId, date;

    public CommentItem(String text, String adminReply, String userId, String date) {
        this.text = text;
        this.adminReply = adminReply;
        this.userId = userId;
        this.date = date;
    }
}
