/*
 * Shows sellable raybon packages as RecyclerView rows. replaceWith swaps in a new list and redraws
 * every row. onCreateViewHolder inflates item_raybon, whose child views the ViewHolder binds
 * through Butterknife. onBindViewHolder fills in the count text and forwards a tap on the row to
 * the owning RaybonActivity's showSellDialog with that row's package.
 */
package selvaren.com.arrangers.ui.raybon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.SellRaybonPackageItem;

public class SellRaybonAdapter extends RecyclerView.Adapter<SellRaybonAdapter.ViewHolder> {


    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until replaceWith is called; after that it holds the
     * list reference the caller passed in.
     */
    private List<SellRaybonPackageItem> sellRaybonList = new ArrayList<>();
    private RaybonActivity raybonActivity;

    public SellRaybonAdapter(Context context, RaybonActivity raybonActivity) {
        this.context = context;
        this.raybonActivity = raybonActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return sellRaybonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SellRaybonPackageItem item = sellRaybonList.get(position);
        // The background is set again on every bind, because a recycled holder arrives with
        // whatever state its previous row gave it.
        holder.item_raybon.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_red_border));
        // For example, a value of 50 gives "50 \n " followed by the raybon string, so the number
        // and its label sit on two lines.
        holder.tvRaybonCount.setText(String.valueOf(item.getValue()) + " \n " + context.getResources().getString(R.string.raybon));
        // A new listener replaces the old one on every bind, so a tap always reports the package
        // most recently bound to this holder.
        holder.item_raybon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raybonActivity.showSellDialog(item);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets the right layout params.
        View view = inflater.inflate(R.layout.item_raybon, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<SellRaybonPackageItem> sellRaybonList) {
        this.sellRaybonList = sellRaybonList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_raybon_count)
        TextView tvRaybonCount;
        @BindView(R.id.tv_raybon_price)
        TextView tvRaybonPrice;
        @BindView(R.id.item_raybon)
        LinearLayout item_raybon;

        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from this row's view; they stay null until this
            // call runs.
            ButterKnife.bind(this, view);
        }
    }
}
