/*
 * Shows a list of matches as rows, each with both team names and flags, the converted date and
 * time, the score or a running mark, and the user's prediction. Tapping a row opens a match detail
 * screen. The whole list arrives through replaceWith, and each onBindViewHolder call fills a
 * recycled holder from the item at its position. The date and time fields are rewritten on every
 * bind, so they only hold the values of the row bound last.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.MatchItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.match_inner.MatchInnerActivity;
import selvaren.com.arrangers.utilities.Utils;

public class PastMatchesAdapter extends RecyclerView.Adapter<PastMatchesAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Empty until replaceWith is called, so the list shows no rows instead of failing on a null
     * list.
     */
    private List<MatchItem> matchList = Collections.emptyList();
    private String time;
    private String date;
    private String type;

    public PastMatchesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MatchItem match = matchList.get(position);
        holder.tvTeamAName.setText(match.getFirst_real_team().getName());
        holder.tvTeamBName.setText(match.getSecond_real_team().getName());
        // Each flag is loaded from the image base URL plus the team's flag path. The football icon
        // shows while loading and when loading fails, and the decoded image is kept in the disk
        // cache.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + match.getFirst_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgTeamA);

        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + match.getSecond_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgTeamB);

        String jalaliDate = Utils.convertToJalali(match.getDate());
        // The converted string must contain a hyphen. For a value of the form "X-Y" the date shows
        // X and the time shows Y; without a second part, index 1 throws.
        String[] dateTime = jalaliDate.split("-");
        date = dateTime[0];
        time = dateTime[1];
        // Per-item copies, so a click passes this row's date and time rather than the last bound row's
        final String itemDate = date;
        final String itemTime = time;

        holder.tvDate.setText(date);
        holder.tvTime.setText(time);

        // For a running match both scores read "?" and the outcome is not read; otherwise the two
        // outcome numbers are shown.
        if (match.is_running()) {
            holder.tvUserPrediction.setText(context.getResources().getString(R.string.playing));
            holder.tvUserPrediction.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
            holder.tvTeamAResult.setText("?");
            holder.tvTeamBResult.setText("?");
        } else {
            holder.tvTeamAResult.setText(String.valueOf(match.getOutcome().getFirst_real_team()));
            holder.tvTeamBResult.setText(String.valueOf(match.getOutcome().getSecond_real_team()));
        }

        if (match.is_running()) {
            // The playing label set above stays for a running match.
        } else if (match.prediction.getStatus() == null) {
            holder.tvUserPrediction.setText(context.getResources().getString(R.string.match_details));
            holder.tvUserPrediction.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));

        } else {
            if(match.prediction.getStatus()){
                holder.tvUserPrediction.setTextColor(context.getResources().getColor(R.color.green));
                holder.tvUserPrediction.setText(String.valueOf(match.prediction.getFirst_real_team_score()) + " - " + String.valueOf(match.prediction.getSecond_real_team_score()));

            }else  if(!match.prediction.getStatus()){
                holder.tvUserPrediction.setTextColor(context.getResources().getColor(R.color.red1));
                holder.tvUserPrediction.setText(String.valueOf(match.prediction.getFirst_real_team_score()) + " - " + String.valueOf(match.prediction.getSecond_real_team_score()));
            }

        }

        // A new listener is set on every bind and replaces the holder's previous one, so a tap
        // opens the item now shown. The extras carry the match id as a string, both team names,
        // this row's date and time, and both outcome values.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MatchInnerActivity.class);
                intent.putExtra("matchId", String.valueOf(match.getId()));
                intent.putExtra("first_team_name", match.getFirst_real_team().getName());
                intent.putExtra("second_team_name", match.getSecond_real_team().getName());
                intent.putExtra("date", itemDate);
                intent.putExtra("time", itemTime);
                intent.putExtra("first_team_result", match.getOutcome().getFirst_real_team());
                intent.putExtra("second_team_result", match.getOutcome().getSecond_real_team());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public PastMatchesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params, but not attached, because the
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_matches, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<MatchItem> matchList) {
        // The given list is kept by reference, and every row is redrawn.
        this.matchList = matchList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.img_team_a)
        CircleImageView imgTeamA;
        @BindView(R.id.img_team_b)
        CircleImageView imgTeamB;
        @BindView(R.id.tv_team_b_result)
        TextView tvTeamBResult;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_team_a_name)
        TextView tvTeamAName;
        @BindView(R.id.tv_team_b_name)
        TextView tvTeamBName;
        @BindView(R.id.item_match)
        RelativeLayout item;
        @BindView(R.id.tv_user_prediction)
        TextView tvUserPrediction;
        @BindView(R.id.tv_team_a_result)
        TextView tvTeamAResult;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding, which throws if any id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
