/*
 * Binds a list of CastMember entries to circular-photo cards showing the name and character name.
 * Picasso loads each profile image. Tapping a card hands that member to CastClickListener, which
 * opens the star's movie list. The constructor keeps a reference to the caller's list, so the
 * caller must call a notify method after changing it.
 */
package app.tv.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.movie.ui.model.CastMember;
import com.cynoria.tv.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

/**
 * Raw Adapter type, so onBindViewHolder casts its holder. It only works with the CastViewHolder
 * instances created by onCreateViewHolder below.
 */
public class CastAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<CastMember> castMembers;

    public CastAdapter(Activity activity, List<CastMember> castMembers) {
        this.activity = activity;
        this.castMembers = castMembers;
    }

    @Override
    public int getItemCount() {
        return this.castMembers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                Objects.requireNonNull(CastAdapter.this);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CastViewHolder castHolder = (CastViewHolder) holder;
        if (this.castMembers != null) {
            CastMember member = this.castMembers.get(position);
            castHolder.name.setText(member.name);
            castHolder.character.setText(member.characterName);
            // Picasso cancels an earlier pending load into the same ImageView. This stops a reused
            // holder from later showing the previous member's photo.
            Picasso.get().load(member.profile).into(castHolder.image, null);
            // A new listener on every bind ties the card to the member now shown, since holders
            // are reused across positions.
            castHolder.card.setOnClickListener(new CastClickListener(this, member));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.cast_crew, parent, false);
        return new CastViewHolder(v);
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView image;
        public TextView name;
        public TextView character;
        public LinearLayout card;

        public CastViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.star_image);
            this.name = v.findViewById(R.id.star_name_tv);
            this.character = v.findViewById(R.id.star_character_tv);
            this.card = v.findViewById(R.id.star_card_view);
        }
    }
}
