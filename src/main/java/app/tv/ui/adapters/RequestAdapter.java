/*
 * Binds request entries to card_request rows in a RecyclerView, showing the request's name,
 * message and date and then either the admin reply with its date or a placeholder.
 */
package app.tv.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.tv.R;

import app.movie.ui.model.RequestItem;

import java.util.ArrayList;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    
    public ArrayList<RequestItem> items;
    
    /**
     * The context is not kept, and the list is held by reference, so callers must notify the
     * adapter after changing it.
     */
    public RequestAdapter(Context context, ArrayList<RequestItem> list) {
        this.items = list;
    }
    
    @Override
    public RequestAdapter.RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_request, parent, false);
        return new RequestViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        RequestItem item = items.get(position);
        
        holder.movieName.setText(item.movieName);
        holder.movieMessage.setText(item.movieMessage);
        holder.date.setText(item.date);
        // adminReply must not be null, since equals is called on it. An empty reply shows "....."
        // and hides the reply date with INVISIBLE, which keeps its space so the card height stays
        // the same.
        if (item.adminReply.equals("")) {
            holder.adminReply.setText(".....");
            holder.adminDate.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back here because holders are recycled and may have been hidden
            // for an earlier empty reply.
            holder.adminDate.setVisibility(View.VISIBLE);
            holder.adminReply.setText(item.adminReply);
            holder.adminDate.setText(item.adminDate);
        }
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView movieName, movieMessage, date, adminReply, adminDate;
        
        public RequestViewHolder(View itemView) {
            super(itemView);
            
            movieName = itemView.findViewById(R.id.movie_name);
            movieMessage = itemView.findViewById(R.id.movie_message);
            date = itemView.findViewById(R.id.date);
            adminReply = itemView.findViewById(R.id.admin_reply);
            adminDate = itemView.findViewById(R.id.admin_date);
        }
    }
}
