/*
 * Shows a list of shirts as color swatches, with a second image shown on the one marked selected.
 * Tapping a swatch marks that shirt selected, stores its color in the activity's shirt field,
 * clears the flag on every shirt with a different id, and then redraws the whole list so the other
 * rows hide their mark.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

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

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private List<Shirt> colorList = new ArrayList<>();
    private TeamDetailsActivity teamDetailsActivity;


    public ColorAdapter(Context context, List<Shirt> list, TeamDetailsActivity teamDetailsActivity) {
        this.context = context;
        // The caller's list is kept by reference, so the selection flags changed here are visible
        // to whoever passed the list in.
        this.colorList = list;
        this.teamDetailsActivity = teamDetailsActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the position it was
        // created for; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Shirt shirt = colorList.get(position);
        // SRC mode replaces the drawable's pixels with the shirt color, so the swatch shows only
        // that color.
        holder.colorItem.getDrawable().setColorFilter(shirt.getColor(), PorterDuff.Mode.SRC);
        if (shirt.isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        holder.colorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shirt.setSelected(true);
                teamDetailsActivity.shirt = shirt.getColor();
                holder.selected.setVisibility(View.VISIBLE);

                // Only one shirt color can be selected at a time
                for (int i = 0; i < colorList.size(); i++) {
                    // Shirts are matched by id, so any shirt sharing the tapped shirt's id keeps
                    // whatever flag it already had.
                    if (!(colorList.get(i).getId() == shirt.getId())) {
                        colorList.get(i).setSelected(false);
                    }
                }

                // Passing the same list back only triggers notifyDataSetChanged, which rebinds
                // every row against the updated flags.
                replaceWith(colorList);

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_color, parent, false);
        return new ViewHolder(inflate);
    }

    public void replaceWith(List<Shirt> colors) {
        this.colorList = colors;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_color)
        ImageView colorItem;

        @BindView(R.id.selected)
        ImageView selected;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills colorItem and selected from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
