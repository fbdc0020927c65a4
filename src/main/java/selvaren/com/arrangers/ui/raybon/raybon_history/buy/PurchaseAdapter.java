/*
 * Fills a RecyclerView with purchase transactions, one item_transaction row per
 * BuyTransactionItem. The list starts empty and is replaced as a whole by replaceWith.
 * onBindViewHolder writes the amount and date, then picks one of three layouts from
 * payment_status: null, true or false. It also gives each row's ticket button a listener that
 * opens TicketActivity. The host activity passed to the constructor is used only as the source of
 * that Intent.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.buy;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.BuyTransactionItem;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryActivity;
import selvaren.com.arrangers.ui.settings.support.TicketActivity;
import selvaren.com.arrangers.utilities.Utils;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until replaceWith is called.
     */
    private List<BuyTransactionItem> buyList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private RaybonHistoryActivity raybonHistoryActivity;
    /**
     * Overwritten on every bind, so they only hold the last row's values.
     */
    private String date, time;

    public PurchaseAdapter(Context context, RaybonHistoryActivity raybonHistoryActivity) {
        this.context = context;
        this.raybonHistoryActivity = raybonHistoryActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return buyList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BuyTransactionItem transactionItem = buyList.get(position);
        // Shows the package value followed by the raybon string, for example "50 " plus that
        // string.
        holder.tvRaybonValue.setText(transactionItem.getPackage().getValue() + " " + context.getResources().getString(R.string.raybon));
        String dateTime = Utils.convertToJalali(transactionItem.getDate());
        // The string returned by convertToJalali must contain at least one "-", or reading
        // chunks[1] throws. Only the first two parts are shown again: for "a-b-c" the row shows
        // "a-b".
        String[] chunks = dateTime.split("-");
        date = chunks[0];
        time = chunks[1];
        holder.tvDate.setText(date + "-" + time);
        // A null payment_status is treated as still pending: the price is hidden, the centre view
        // and ticket button are shown, and a yellow waiting status is set.
        if (transactionItem.getPayment_status() == null) {
            holder.tvPrice.setVisibility(View.GONE);
            holder.centerView.setVisibility(View.VISIBLE);
            holder.btnSendTicket.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(context.getString(R.string.waiting));
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
        } else if (transactionItem.getPayment_status()) {
            if (transactionItem.getPayment_status()) {
                holder.centerView.setVisibility(View.GONE);
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(transactionItem.getPaid_price() + " " + context.getResources().getString(R.string.toman));
            }
        } else {
            holder.centerView.setVisibility(View.VISIBLE);
            holder.btnSendTicket.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(transactionItem.getPaid_price() + " " + context.getResources().getString(R.string.toman));
            holder.tvStatus.setText(context.getString(R.string.not_confirmed));
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }

        // Set again on every bind, replacing the listener from the row's earlier item, so a
        // recycled row never keeps an old listener.
        holder.btnSendTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent is built with the host activity, but the start goes through the
                // adapter's context.
                context.startActivity(new Intent(raybonHistoryActivity, TicketActivity.class));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_transaction, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps a reference to the list passed in, not a copy, and redraws every row.
     */
    public void replaceWith(List<BuyTransactionItem> buyList) {
        this.buyList = buyList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views. ButterKnife fills them once in the constructor, and onBindViewHolder
     * reuses them for each item the row shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.raybon_value)
        AppCompatTextView tvRaybonValue;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.btn_send_ticket)
        AppCompatTextView btnSendTicket;
        @BindView(R.id.center_view)
        LinearLayout centerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
