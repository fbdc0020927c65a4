/*
 * Displays store items in item_store rows showing the name, value, remaining count and an image
 * with rounded corners. Tapping an item hands it to StoreActivity.showDetailsFragment, and tapping
 * the row or its buy button does the same thing. The list starts empty, and replaceWith swaps it
 * and redraws all rows.
 */
package selvaren.com.arrangers.ui.store;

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
import selvaren.com.arrangers.data.model.response.StoreItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder>{

    private List<StoreItem> storeList = Collections.emptyList();
    private final LayoutInflater inflater;
    private final Context context;
    private StoreActivity storeActivity;

    public StoreAdapter(Context context, StoreActivity storeActivity) {
        this.context = context;
        this.storeActivity = storeActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final StoreItem storeItem = storeList.get(position);
        holder.tvName.setText(storeItem.getName());
        // String.valueOf turns the value into text whatever its type, so a value of 15 appears as
        // "15".
        holder.value.setText(String.valueOf(storeItem.getValue()));
        // The remaining count becomes the argument of the remaining string resource; with 3 left
        // the argument is "3", placed wherever that resource's format puts it.
        String remText = context.getResources().getString(R.string.remaining , "" + storeItem.getRemaining());
        holder.remaining.setText(remText);
        // The image is centre-cropped to the view first and then its corners are rounded with a
        // radius of 20 pixels, so the rounding lands on the cropped edges; RESOURCE caches the
        // transformed result on disk.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + storeItem.getImage())
                .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.item_img);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeActivity.showDetailsFragment(storeItem);
            }
        });

        // The buy button opens the same details view as the row rather than acting on its own.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storeActivity.showDetailsFragment(storeItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_store, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list without copying; null would make getItemCount throw, and
     * StoreActivity passes only non-empty lists.
     */
    public void replaceWith(List<StoreItem> storeItemList){
        this.storeList = storeItemList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        AppCompatImageView item_img;

        @BindView(R.id.item_name)
        MTextView tvName;

        @BindView(R.id.value)
        MTextView value;

        @BindView(R.id.remaining)
        MTextView remaining;

        @BindView(R.id.btn_buy)
        MButton btnBuy;

        @BindView(R.id.item_store)
        RelativeLayout item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
