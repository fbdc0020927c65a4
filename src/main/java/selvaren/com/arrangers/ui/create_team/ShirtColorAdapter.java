/*
 * Shows a list of shirt colors as tinted icons in a RecyclerView and lets the user pick one.
 * Binding tints each row and shows the check image only for a Shirt marked selected. A click marks
 * that Shirt and copies its color into the activity's shirt field. It then deselects every Shirt
 * with a different id and rebinds the whole list through replaceWith.
 */
package selvaren.com.arrangers.ui.create_team;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.Shirt;

public class ShirtColorAdapter extends RecyclerView.Adapter<ShirtColorAdapter.ViewHolder> {
    private List<Shirt> colorList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private CreateTeamActivity createTeamActivity;

    public ShirtColorAdapter(Context context, List<Shirt> colorList, CreateTeamActivity createTeamActivity) {
        this.context = context;
        this.colorList = colorList;
        this.createTeamActivity = createTeamActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    /**
     * Each position reports its own view type, so RecyclerView only hands a recycled holder back
     * to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Shirt shirt = colorList.get(position);
        // mutate() gives this row's drawable its own state, so the SRC color filter applied here
        // does not spread to other rows that share the drawable.
        holder.colorItem.getDrawable().mutate().setColorFilter(shirt.getColor(), PorterDuff.Mode.SRC);

        if(shirt.isSelected())
            holder.selected.setVisibility(View.VISIBLE);
        else
            holder.selected.setVisibility(View.GONE);

        holder.colorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shirt.setSelected(true);
                // The activity reads the chosen color from this field; the adapter keeps no
                // selection of its own beyond the Shirt flags.
                createTeamActivity.shirt = shirt.getColor();

                holder.selected.setVisibility(View.VISIBLE);

                //make other colors not selected
                for (int i = 0; i < colorList.size(); i++) {
                    // Rows whose id matches the clicked shirt keep their state. Every other row is
                    // deselected, and replaceWith then rebinds all rows so their check images
                    // hide.
                    if (colorList.get(i).getId() != shirt.getId()) {
                        colorList.get(i).setSelected(false);
                    }
                }

                replaceWith(colorList);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_color, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_color)
        ImageView colorItem;
        @BindView(R.id.selected)
        ImageView selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps the backing list and rebinds every row. The click handler passes the same list back
     * only to trigger this refresh.
     */
    public void replaceWith(List<Shirt> newcolorList) {
        colorList = newcolorList;
        notifyDataSetChanged();
    }
}
