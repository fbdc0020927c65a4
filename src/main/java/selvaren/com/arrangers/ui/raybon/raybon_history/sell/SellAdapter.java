/*
 * Feeds a RecyclerView with sell transaction rows. replaceWith swaps in a new list and refreshes
 * every row, and getItemCount reports that list's size. onCreateViewHolder inflates a row whose
 * views the nested holder binds, and onBindViewHolder fills the row from the item at its position.
 * Each row shows the package value with a label and the creation year, then one of two states:
 * confirmed, with checkout year and tracking code, or waiting, with those two fields blanked.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.sell;

import android.content.Context;
import android.support.annotation.NonNull;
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
import selvaren.com.arrangers.data.model.response.SellTransactionItem;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class SellAdapter extends RecyclerView.Adapter<SellAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    private List<SellTransactionItem> sellList = new ArrayList<>();
    /**
     * Scratch fields overwritten on every bind, so after binding they hold only the years of the
     * last row bound and carry no per-row state.
     */
    String createdYear, checkedOutYear;

    public SellAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return sellList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        SellTransactionItem item = sellList.get(position);
        viewHolder.tvRaybonValue.setText(item.getPackage().getValue() + " " + context.getResources().getString(R.string.raybon));
        // Converts the creation timestamp and keeps only the text before the first dash; for a
        // converted string such as "1398-05-12" the row shows "1398".
        createdYear = Utils.convertToJalali(item.getCreated_at()).split("-")[0];
        viewHolder.created_date.setText(createdYear);
        // Both status branches set the colour, label, checkout and tracking views. This matters
        // because a recycled holder keeps the text and colour of the item it showed before.
        if (item.isStatus()) {
            checkedOutYear = Utils.convertToJalali(item.getChecked_out()).split("-")[0];
            viewHolder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            viewHolder.tvPrice.setText(context.getString(R.string.confirmed));
            viewHolder.checkout_date.setText(checkedOutYear);
            viewHolder.tracking_code.setText(item.getTracking_code());
        }
        if (!item.isStatus()) {
            viewHolder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
            viewHolder.tvPrice.setText(context.getString(R.string.waiting));
            // Blanking these fields stops a recycled row from showing the checkout year and
            // tracking code of an earlier confirmed item.
            viewHolder.checkout_date.setText("");
            viewHolder.tracking_code.setText("");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_sell_transaction, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.raybon_value)
        MTextView tvRaybonValue;
        @BindView(R.id.tv_price)
        MTextView tvPrice;
        @BindView(R.id.created_date)
        MTextView created_date;
        @BindView(R.id.checkout_date)
        MTextView checkout_date;
        @BindView(R.id.tracking_code)
        MTextView tracking_code;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to it appear on the next
     * bind; notifyDataSetChanged redraws every visible row.
     */
    public void replaceWith(List<SellTransactionItem> sellList) {
        this.sellList = sellList;
        notifyDataSetChanged();
    }
}
