/*
 * The constructor order is movie name, message, date, then the admin's reply and its date; the
 * last two carry the answer shown beside the request.
 */
package app.movie.ui.model;

/**
 * A movie request of this device with the admin's reply ("" when none).
 */
public class RequestItem {
    public String movieName, movieMessage, date, adminReply, adminDate;

    public RequestItem(String movieName, String movieMessage, String date, String adminReply, String adminDate) {
        this.movieName = movieName;
        this.movieMessage = movieMessage;
        this.date = date;
        this.adminReply = adminReply;
        this.adminDate = adminDate;
    }
}
