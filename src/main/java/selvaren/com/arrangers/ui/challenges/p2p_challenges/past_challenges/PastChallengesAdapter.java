/*
 * Shows a list of past peer-to-peer challenges in a RecyclerView, one row per P2PChallengeItem.
 * The caller hands over a list through replaceWith, which triggers a full rebind.
 * onCreateViewHolder inflates the row layout, whose views ButterKnife binds into the ViewHolder.
 * onBindViewHolder then fills both sides of the challenge, the scores and a background picked from
 * the action result. The Context supplies the fallback strings and color used when a challenge has
 * no acceptor.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastChallengesAdapter extends RecyclerView.Adapter<PastChallengesAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first replaceWith; it is replaced
     * wholesale and never edited in place.
     */
    private List<P2PChallengeItem> pastChallengesList = new ArrayList<>();

    public PastChallengesAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return pastChallengesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PastChallengesAdapter.ViewHolder holder, int position) {
        P2PChallengeItem item = pastChallengesList.get(position);

        // Rows in this list never show the chat button, and hiding it on every bind keeps recycled
        // rows consistent.
        holder.btnChat.setVisibility(View.GONE);
        // The sign of the value is dropped, so a value of -30 and a value of 30 both show as "30".
        holder.raybon.setText(String.valueOf(Math.abs(item.getValue())));
        holder.starterName.setText(item.getStarter().getUser().getName());
        holder.starterTeamName.setText(item.getStarter().getName());
        // The team logo value is used as a color to tint the image rather than as a picture, so
        // getLogo must hold a color int.
        ImageViewCompat.setImageTintList(holder.imgStarterTeam, ColorStateList.valueOf(item.getStarter().getLogo()));
        // A challenge may lack an acceptor; in that case both acceptor texts show the "unknown"
        // string and the image gets a white tint.
        if (item.getAcceptor() != null) {
            holder.acceptorName.setText(item.getAcceptor().getUser().getName());
            holder.acceptorTeamName.setText(item.getAcceptor().getName());
            ImageViewCompat.setImageTintList(holder.imgAcceptorTeam, ColorStateList.valueOf(item.getAcceptor().getLogo()));
        } else {
            holder.acceptorName.setText(context.getResources().getString(R.string.unknown));
            holder.acceptorTeamName.setText(context.getResources().getString(R.string.unknown));
            ImageViewCompat.setImageTintList(holder.imgAcceptorTeam, ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        }
        // Score views are forced visible on each bind, so a recycled row never keeps a hidden
        // state.
        holder.tv_score_l.setVisibility(View.VISIBLE);
        holder.tv_score_r.setVisibility(View.VISIBLE);
        holder.score_l.setVisibility(View.VISIBLE);
        holder.score_r.setVisibility(View.VISIBLE);
        holder.score_l.setText(String.valueOf(item.getScore().getStarter()));
        holder.score_r.setText(String.valueOf(item.getScore().getAcceptor()));

        // Results 1, 0 and -1 pick the green, yellow and red row backgrounds; any other value sets
        // no background in this method.
        switch (item.getAction().getResult()) {
            case 1:
                holder.item.setBackgroundResource(R.drawable.green_challenges_bg);
                break;
            case 0:
                holder.item.setBackgroundResource(R.drawable.yellow_challenges_bg);
                break;
            case -1:
                holder.item.setBackgroundResource(R.drawable.red_challenges_bg);
                break;
        }
    }

    @NonNull
    @Override
    public PastChallengesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row takes its layout params from the
        // RecyclerView, which attaches it itself.
        View v = inflater.inflate(R.layout.item_my_challenges, parent, false);
        return new PastChallengesAdapter.ViewHolder(v);
    }

    public void replaceWith(List<P2PChallengeItem> pastChallengesList) {
        // The given list is kept by reference and not copied, so later changes by the caller show
        // after the next notify; a null list makes getItemCount throw.
        this.pastChallengesList = pastChallengesList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views so onBindViewHolder can reach them without repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_starter_team)
        AppCompatImageView imgStarterTeam;

        @BindView(R.id.img_acceptor_team)
        AppCompatImageView imgAcceptorTeam;

        @BindView(R.id.starter_team_name)
        MTextView starterTeamName;

        @BindView(R.id.starter_name)
        MTextView starterName;

        @BindView(R.id.acceptor_team_name)
        MTextView acceptorTeamName;

        @BindView(R.id.acceptor_name)
        MTextView acceptorName;

        @BindView(R.id.raybon_value)
        MTextView raybon;

        @BindView(R.id.btn_chat)
        AppCompatImageView btnChat;

        @BindView(R.id.item_my_challenge)
        RelativeLayout item;

        @BindView(R.id.score_l)
        MTextView score_l;

        @BindView(R.id.score_r)
        MTextView score_r;


        @BindView(R.id.tv_score_l)
        MTextView tv_score_l;

        @BindView(R.id.tv_score_r)
        MTextView tv_score_r;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because the fields stay null until ButterKnife binds
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
