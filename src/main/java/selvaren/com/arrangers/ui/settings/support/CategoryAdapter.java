/*
 * Shows each category's name in a row and hands the tapped category straight to AddTicketFragment
 * through categorySelected. The list stays empty until replaceWith supplies one. replaceWith keeps
 * the given list rather than copying it and redraws every row, so changes the caller makes to that
 * list appear on the next refresh.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.CategouryItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Lists the ticket categories. A tap hands the category to the add-ticket form.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Empty rather than null, so getItemCount works before replaceWith is called.
     */
    private List<CategouryItem> categoryList = Collections.emptyList();
    private AddTicketFragment addTicketFragment;

    public CategoryAdapter(Context context, AddTicketFragment addTicketFragment) {
        this.addTicketFragment = addTicketFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final lets the listener capture this position's item; a recycled holder gets a fresh
        // listener on each bind.
        final CategouryItem categouryItem = categoryList.get(position);
        holder.name.setText(categouryItem.getName());
        // The listener is set on the name view, not on the row's root view.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTicketFragment.categorySelected(categouryItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<CategouryItem> categoryList) {
        // The given list is kept, not copied; passing null would make getItemCount throw.
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        MTextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
