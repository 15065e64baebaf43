/*
 * The constructor order is url, id, name, the same as the field order.
 */
package app.movie.ui.model;

/**
 * One slide of the home slider: image url, id and title.
 */
public class SliderItem {
    public String url, id, name;

    public SliderItem(String url, String id, String name) {
        this.url = url;
        this.id = id;
        this.name = name;
    }
}
