/*
 * Shows a team's player history in a RecyclerView, one row per TeamHistoryItem. The fragment
 * creates the adapter, which inflates rows in onCreateViewHolder, and passes each new list through
 * replaceWith. onBindViewHolder then fills a row's image, name, buy and sell dates and score from
 * the item at that position. Until replaceWith runs the list is empty, so nothing is shown.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TeamHistoryItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.Utils;

public class TeamHistoryAdapter extends RecyclerView.Adapter<TeamHistoryAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Scratch values reused by every bind; they only hold the parts of the last row bound and are
     * not read anywhere else.
     */
    private String buyDate, buyTime, sellDate, sellTime;
    private List<TeamHistoryItem> historyList = Collections.emptyList();

    public TeamHistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeamHistoryItem item = historyList.get(position);
        // The image URL is the server prefix plus the profile's image path;
        // DiskCacheStrategy.RESOURCE caches the decoded image on disk rather than the raw
        // download.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + item.getLeague_player().getProfile().getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgPlayer);

        holder.playerName.setText(item.getLeague_player().getProfile().getName());
        buyDate = Utils.convertToJalali(item.getBought_date());
        // The converted string must contain a '-', or index 1 does not exist and the bind throws;
        // with more than one, only the first two parts are kept, so 'a-b-c' shows as 'a-b'.
        String[] buyDateTime = buyDate.split("-");
        buyDate = buyDateTime[0];
        buyTime = buyDateTime[1];
        holder.boughtDate.setText(buyDate + "-" + buyTime);

        sellDate = Utils.convertToJalali(item.getSold_date());
        String[] sellDateTime = sellDate.split("-");
        sellDate = sellDateTime[0];
        sellTime = sellDateTime[1];
        // A player still in the team has no sell date to show
        if (!item.isStatus())
            holder.soldDate.setText(sellDate + "-" + sellTime);
        else
            holder.soldDate.setText("0");

        // The numeric score is turned into text and placed into the score1 string resource.
        String score = context.getResources().getString(R.string.score1, item.getScore() + "");
        holder.score.setText(score);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_team_history, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<TeamHistoryItem> historyList) {
        this.historyList = historyList;
        // The new list is kept by reference, not copied, and every visible row is rebound.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_player)
        CircleImageView imgPlayer;
        @BindView(R.id.player_name)
        AppCompatTextView playerName;
        @BindView(R.id.bought_date)
        AppCompatTextView boughtDate;
        @BindView(R.id.sold_date)
        AppCompatTextView soldDate;
        @BindView(R.id.score)
        AppCompatTextView score;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
