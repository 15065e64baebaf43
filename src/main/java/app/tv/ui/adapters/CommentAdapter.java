/*
 * Binds CommentItem entries to comment cards showing the text, the date, the admin reply and an
 * author label. The author reads "You" when the comment's userId equals this device's id from
 * DeviceIdHelper, and a generic name otherwise. Ownership is therefore decided on the device at
 * each bind.
 */
package app.tv.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.tv.R;

import app.movie.ui.model.CommentItem;
import app.movie.ui.util.DeviceIdHelper;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter {

    public ArrayList<CommentItem> comments;
    public Context context;

    public CommentAdapter(Context context, ArrayList<CommentItem> comments) {
        this.comments = comments;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        CommentItem item = this.comments.get(position);
        // An empty reply is shown as "....." so the line is not blank. Each branch sets text, so a
        // recycled holder never keeps an old reply. adminReply must be non-null for isEmpty.
        if (item.adminReply.isEmpty()) {
            commentHolder.adminReply.setText(".....");
        } else {
            commentHolder.adminReply.setText(item.adminReply);
        }
        // DeviceIdHelper is called on every bind. item.userId must be non-null, because equals is
        // called on it.
        if(item.userId.equals(DeviceIdHelper.getDeviceId(this.context))) {
            commentHolder.name.setText("You");
        } else {
            commentHolder.name.setText("Dynamic User");
        }
        commentHolder.date.setText(item.date);
        commentHolder.text.setText(item.text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_comment, parent, false);
        return new CommentViewHolder(v);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public View parent;
        public TextView text;
        public TextView date;
        public TextView adminReply;

        public CommentViewHolder(View v) {
            super(v);
            this.name = v.findViewById(R.id.name);
            this.parent = v.findViewById(R.id.lyt_parent);
            this.text = v.findViewById(R.id.comments);
            this.date = v.findViewById(R.id.date);
            this.adminReply = v.findViewById(R.id.admin_replay);
        }
    }
}
