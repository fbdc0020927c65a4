/*
 * Shows upcoming matches in a RecyclerView, one item_matches row per MatchItem. The fragment hands
 * over a new list through replaceWith, which redraws every row. onBindViewHolder fills in the team
 * names, flag images, a converted date and time, and the prediction state. Tapping a row with no
 * prediction status asks the fragment to open its prediction dialog; tapping a row already
 * predicted only shows a toast.
 */
package selvaren.com.arrangers.ui.match.future_matches;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FutureMatchAdapter extends RecyclerView.Adapter<FutureMatchAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount is 0 before the first replaceWith. After that it is
     * the caller's list itself, not a copy, so later changes by the caller appear only after
     * another notify.
     */
    private List<MatchItem> matchList ;
    public FutureMatchesFragment futureMatchesFragment;
    private final Context context;

    /**
     * Scratch values reused by every bind; they hold only the date and time of the most recently
     * bound row.
     */
    private String date,time;

    public FutureMatchAdapter(Context context,FutureMatchesFragment futureMatchesFragment){
        matchList  = Collections.emptyList();
        this.context = context;
        this.futureMatchesFragment = futureMatchesFragment;
        inflater  = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MatchItem matchItem = matchList.get(position);
        holder.tvTeamAName.setText(matchItem.getFirst_real_team().getName());
        holder.tvTeamBName.setText(matchItem.getSecond_real_team().getName());

        // Binding Glide to the fragment stops loads with its lifecycle. The football drawable
        // shows while a flag loads and when the load fails, and DiskCacheStrategy.RESOURCE caches
        // the decoded image rather than the raw download.
        Glide.with(futureMatchesFragment)
                .load(ApiConstants.IMAGE_URL + matchItem.getFirst_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgTeamA);
        Glide.with(futureMatchesFragment)
                .load(ApiConstants.IMAGE_URL + matchItem.getSecond_real_team().getFlag())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgTeamB);

        // The converted text must contain a '-' with the date before it and the time after it.
        // Text without one makes s[1] throw ArrayIndexOutOfBoundsException, and any pieces after a
        // second '-' are ignored.
        String[] s = Utils.convertToJalali(matchItem.getDate()).split("-");
        date = s[0];
        time = s[1];
        holder.tvDate.setText(date);
        holder.tvTime.setText(time);

        // Rows are recycled, so both score views are hidden first. Without this, a row that once
        // showed a prediction would keep its scores when rebound to an unpredicted match.
        holder.tvTeamAResult.setVisibility(View.GONE);
        holder.tvTeamBResult.setVisibility(View.GONE);
        // A null status means no prediction yet; prediction itself must be non-null, or this line
        // throws.
        if (matchItem.prediction.getStatus() == null) {
            holder.tvUserPrediction.setText(context.getResources().getString(R.string.predict_match_result));
            holder.tvUserPrediction.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tvTeamAResult.setVisibility(View.VISIBLE);
            holder.tvTeamBResult.setVisibility(View.VISIBLE);

            holder.tvUserPrediction.setTextColor(context.getResources().getColor(R.color.color_yellow));
            holder.tvUserPrediction.setText(context.getResources().getString(R.string.match_has_been_predicted_before));
            holder.tvTeamAResult.setText(String.valueOf(matchItem.prediction.getFirst_real_team_score()));
            holder.tvTeamBResult.setText(String.valueOf(matchItem.prediction.getSecond_real_team_score()));
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            // The status is read again at click time from the captured MatchItem. If that object's
            // prediction changes after binding, the click follows the new state, while the row
            // text does not change until the row is rebound.
            @Override
            public void onClick(View v) {
                if (matchItem.prediction.getStatus() == null) {
                    futureMatchesFragment.predictDialog(matchItem);
                } else {
                    Utils.showToast(context, context.getResources()
                            .getString(R.string.match_has_been_predicted_before));
                }
            }
        });
    }

    @NonNull
    @Override
    public FutureMatchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = inflater.inflate(R.layout.item_matches,parent,false);
        return new FutureMatchAdapter.ViewHolder(view);
    }

    /**
     * Passing null here would make getItemCount throw on the next layout. notifyDataSetChanged
     * rebinds every visible row, since no per-item change is computed.
     */
    public void replaceWith(List<MatchItem> matchItems) {
        this.matchList = matchItems;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills its package-private
     * fields through FutureMatchAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_team_a) CircleImageView imgTeamA;
        @BindView(R.id.img_team_b) CircleImageView imgTeamB;
        @BindView(R.id.tv_time) MTextView tvTime;
        @BindView(R.id.tv_date) MTextView tvDate;
        @BindView(R.id.tv_user_prediction) MTextView tvUserPrediction;
        @BindView(R.id.tv_team_a_name) MTextView tvTeamAName;
        @BindView(R.id.tv_team_b_name) MTextView tvTeamBName;
        @BindView(R.id.tv_team_a_result) MTextView tvTeamAResult;
        @BindView(R.id.tv_team_b_result) MTextView tvTeamBResult;
        @BindView(R.id.item_match) RelativeLayout item;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
