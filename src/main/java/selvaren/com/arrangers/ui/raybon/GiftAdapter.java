/*
 * Shows gifts as chips. A selected GiftItem gets a light gray filled background with white text,
 * and every other item gets a gray border with light gray text. Tapping a chip marks it selected
 * and reports its id to RaybonActivity.giftSelected. It then deselects every item with a different
 * id and redraws the whole list. Selection is stored on the GiftItem objects themselves, so it
 * survives rebinding and is seen by anything else that holds the same list.
 */
package selvaren.com.arrangers.ui.raybon;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GiftItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {
    private List<GiftItem> packageItems = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private RaybonActivity raybonActivity;
    /**
     * Id of the most recently tapped gift. It is written only in the click handler and is used
     * there to skip the chosen item while clearing the others.
     */
    private int giftId;

    public GiftAdapter(Context context, List<GiftItem> packageItems, RaybonActivity raybonActivity) {
        this.context = context;
        this.packageItems = packageItems;
        this.raybonActivity = raybonActivity;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return packageItems.size();
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GiftItem giftItem = packageItems.get(position);

        holder.giftTitle.setText(giftItem.getName());
        // The style is taken from the item's flag on every bind, so a reused holder never keeps an
        // outdated look.
        if (giftItem.isSelected()) {
            holder.giftTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg_light_gray));
            holder.giftTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.giftTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_border));
            holder.giftTitle.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
        }

        holder.giftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restyles the tapped row at once, before the full redraw further down.
                giftItem.setSelected(true);
                holder.giftTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg_light_gray));
                holder.giftTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
                giftId = giftItem.getId();
                raybonActivity.giftSelected(giftId);
                // Compares ids, not object identity. With A (id 3) and B (id 5), tapping B sets
                // giftId to 5 and clears A, while any other item with id 5 would stay selected.
                for (int i = 0; i < packageItems.size(); i++) {
                    if (packageItems.get(i).getId() != giftId) {
                        packageItems.get(i).setSelected(false);
                    }
                }
                // Passes the same list back, so the only effect is notifyDataSetChanged, which
                // rebinds every row with its new flag.
                replaceWith(packageItems);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the list reference rather than a copy. The list given to the constructor must be
     * non-null for getItemCount to work.
     */
    public void replaceWith(List<GiftItem> packageItems) {
        this.packageItems = packageItems;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_item)
        MTextView giftTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
