/*
 * Shows purchasable raybon packages in a RecyclerView. Each row displays a package's value and
 * price with localized unit strings. A tap asks RaybonActivity's raybonViewModel to buy that
 * package by id. The list starts empty and is replaced as a whole through replaceWith.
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
import selvaren.com.arrangers.data.model.response.BuyRaybonPackageItem;

public class BuyRaybonAdapter extends RecyclerView.Adapter<BuyRaybonAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before the first replaceWith. replaceWith keeps the
     * caller's list itself rather than a copy.
     */
    private List<BuyRaybonPackageItem> buyRaybonList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private RaybonActivity raybonActivity;

    public BuyRaybonAdapter(Context context, RaybonActivity raybonActivity) {
        this.context = context;
        this.raybonActivity = raybonActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return buyRaybonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final BuyRaybonPackageItem item = buyRaybonList.get(position);

        // Every row gets the same green border, because no selected state is kept here.
        holder.itemRaybon.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_green_border));

        // A value of 50 shows as 50, a space, then the R.string.raybon text. The price line puts
        // the toman text on its own line.
        holder.tvRaybonCount.setText(item.getValue() + " " + context.getResources().getString(R.string.raybon));
        holder.tvRaybonPrice.setText(item.getPrice() + " \n " + context.getResources().getString(R.string.toman));

        holder.itemRaybon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the item captured at bind time, so the tap buys the package that was at
                // this position when the row was last bound.
                raybonActivity.raybonViewModel.buyRaybon(item.getId());
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_raybon, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Passing null would make getItemCount throw. notifyDataSetChanged rebinds every row, not only
     * the rows that changed.
     */
    public void replaceWith(List<BuyRaybonPackageItem> buyRaybonPackages) {
        this.buyRaybonList = buyRaybonPackages;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_raybon_count)
        TextView tvRaybonCount;
        @BindView(R.id.tv_raybon_price)
        TextView tvRaybonPrice;
        @BindView(R.id.item_raybon)
        LinearLayout itemRaybon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
