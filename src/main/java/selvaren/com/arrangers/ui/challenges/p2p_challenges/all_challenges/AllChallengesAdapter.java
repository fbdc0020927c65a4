/*
 * Shows a list of P2P challenge items in a RecyclerView, one row per item. Each row shows the
 * creator line, the value, the starter's team name and a tinted team icon. A tap on a row hands
 * that item back to the owning fragment. replaceWith swaps in a new list and redraws every row.
 * Each ViewHolder gets its views through Butter Knife when it is created.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.all_challenges;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;

public class AllChallengesAdapter extends RecyclerView.Adapter<AllChallengesAdapter.ViewHolder> {

    private final Context context;
    private AllChallengesFragment allChallengesFragment;
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until replaceWith supplies data.
     */
    private List<P2PChallengeItem> challengesList = new ArrayList<>();

    public AllChallengesAdapter(Context context, AllChallengesFragment allChallengesFragment) {
        this.context = context;
        this.allChallengesFragment = allChallengesFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return challengesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final P2PChallengeItem challenge = challengesList.get(position);
        // The creator's user name is placed into the challenge_creator string resource as its
        // format argument.
        String creatorText = context.getResources().getString(R.string.challenge_creator, challenge.getStarter().getUser().getName());
        holder.tvCreatorName.setText(creatorText);
        // The value is shown as plain text, so a value of 50 appears as "50".
        holder.tvRaybonValue.setText(String.valueOf(challenge.getValue()));
        holder.teamName.setText(challenge.getStarter().getName());

        // The starter's logo value is a colour used to tint the team icon.
        ImageViewCompat.setImageTintList(holder.imgTeam, ColorStateList.valueOf(challenge.getStarter().getLogo()));

        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows, not an earlier one.
        holder.challengeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allChallengesFragment.showStartChallengeDialog(challenge);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_all_challenges, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list reference without copying it, so later changes the caller makes to that
     * list show up here. notifyDataSetChanged then rebinds every visible row.
     */
    public void replaceWith(List<P2PChallengeItem> challengesList) {
        this.challengesList = challengesList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        TextView teamName;

        @BindView(R.id.challenge_creator)
        TextView tvCreatorName;

        @BindView(R.id.raybon_value)
        TextView tvRaybonValue;

        @BindView(R.id.img_team)
        AppCompatImageView imgTeam;

        @BindView(R.id.item_challenge)
        RelativeLayout challengeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewBinding class, which throws if
            // any id is absent from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
