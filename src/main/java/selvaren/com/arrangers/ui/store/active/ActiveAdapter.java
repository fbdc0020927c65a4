/*
 * Shows store history items as rows in a RecyclerView. replaceWith swaps the backing list and
 * redraws every row, onCreateViewHolder inflates one row layout, and onBindViewHolder fills a row
 * with the item's name, price, date and image. It also fills a title and value pair chosen by the
 * item's type. The list starts empty, so no rows appear until replaceWith is called.
 */
package selvaren.com.arrangers.ui.store.active;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.StoreHistoryItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before data arrives; replaceWith stores
     * the caller's list itself, not a copy.
     */
    private List<StoreHistoryItem> list = Collections.emptyList();
    /**
     * time and date hold only the pieces of the row most recently bound; they are rebuilt on every
     * bind.
     */
    private String time;
    private String date;

    public ActiveAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final StoreHistoryItem item = list.get(position);
        holder.name.setText(item.getItem().getName());
        // The price text is the item's numeric value followed directly by the currency string
        // resource.
        holder.price.setText(String.valueOf(item
                .getItem()
                .getValue())
                +context.getResources().getString(R.string.raybon));
        // The converted timestamp must contain at least one '-'. Only the first two pieces are
        // kept and joined again with '-', so for "A-B-C" the row shows "A-B".
        String dateStamp[] = Utils.convertToJalali(item.getCreated_at()).split("-");
        date = dateStamp[0];
        time = dateStamp[1];
        holder.tvDate.setText(date+"-"+time);

        // The image URL is IMAGE_URL plus the item's image path. The transformed image is cached
        // on disk, then center-cropped with corners rounded to radius 16.
        Glide
                .with(context)
                .load(ApiConstants.IMAGE_URL + item.getItem().getImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transforms(new CenterCrop(), new RoundedCorners(16)))
                .into(holder.image);


        // Type 1 shows the league name, 2 the team name and 3 the player's profile name. Any other
        // type leaves title and value as they were, so a recycled row keeps its previous text.
        switch (item.getItem().getType()) {
            case 1:
                holder.title.setText(context.getResources().getString(R.string.league));
                holder.value.setText(item.getLeague().getName());
                break;
            case 2:
                holder.title.setText(context.getResources().getString(R.string.team));
                holder.value.setText(item.getTeam().getName());
                break;
            case 3:
                holder.title.setText(context.getResources().getString(R.string.player));
                holder.value.setText(item.getPlayer().getLeaguePlayer().getProfile().getName());
                break;

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View layout = inflater.inflate(R.layout.item_store_history, parent, false);
        final ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    public void replaceWith(List<StoreHistoryItem> items) {
        this.list = items;
        // notifyDataSetChanged redraws every row, since no per-item changes are tracked.
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated
     * ViewHolder binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @  BindView(R.id.item_name)
        MTextView name;

        @BindView(R.id.title)
        MTextView title;
        @BindView(R.id.value)
        MTextView value;
        @BindView(R.id.tv_price)
        MTextView price;
        @BindView(R.id.tv_date)
        MTextView tvDate;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.img_item)
        AppCompatImageView image;

        public ViewHolder(View layout) {
            super(layout);
            ButterKnife.bind(this, layout);

        }
    }
}
