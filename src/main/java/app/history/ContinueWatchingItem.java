/*
 * Plain mutable record for one continue_watching row, with one public field per column; the
 * no-argument constructor lets row readers fill fields one at a time, while the other sets all
 * eight at once.
 */
package app.history;

public class ContinueWatchingItem {

    public String contentId;

    public String name;

    public String imageUrl;

    public float progress;

    public long position;

    public String streamUrl;

    public String type;
    public String vType;

    public ContinueWatchingItem() {
    }

    public ContinueWatchingItem(
        String contentId,
        String name,
        String imageUrl,
        float progress,
        long position,
        String streamUrl,
        String type,
        String vType
    ) {
        this.contentId = contentId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.progress = progress;
        this.position = position;
        this.streamUrl = streamUrl;
        this.type = type;
        this.vType = vType;
    }
}
