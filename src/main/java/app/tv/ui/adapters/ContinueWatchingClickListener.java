/*
 * Starts the player for a continue-watching item. It passes the item's id, title, poster, stream
 * URL and saved position, plus continue_watching_bool set to true to mark a resume.
 */
package app.tv.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.history.ContinueWatchingItem;
import app.movie.ui.util.AppHelper;
import com.cynoria.tv.player;

public class ContinueWatchingClickListener implements View.OnClickListener {

    public final ContinueWatchingAdapter adapter;
    public final ContinueWatchingItem item;

    public ContinueWatchingClickListener(ContinueWatchingAdapter adapter, ContinueWatchingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, player.class);
        intent.putExtra("id", this.item.contentId);
        intent.putExtra("title", this.item.name);
        intent.putExtra("poster", this.item.imageUrl);
        // The stored stream URL goes through AppHelper.decodeBinaryUrl before it reaches the player.
        intent.putExtra("url", AppHelper.decodeBinaryUrl(this.item.streamUrl));
        intent.putExtra("position", this.item.position);
        intent.putExtra("continue_watching_bool", true);
        // NEW_TASK lets the adapter's plain Context start an activity from outside an Activity.
        // CLEAR_TOP removes any activities above an existing player in the task instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.context.startActivity(intent);
    }
}
