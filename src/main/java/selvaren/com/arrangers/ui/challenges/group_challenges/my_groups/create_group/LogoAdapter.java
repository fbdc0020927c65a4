/*
 * Shows group logos in a RecyclerView and marks selected ones with a checkmark. Selection lives on
 * each Logo object, and binding shows or hides the mark from it. A tap marks the tapped logo and
 * reports it to CreateGroupActivity through logoSelected. It then clears every logo whose id
 * differs and rebinds all rows.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.Logo;
import selvaren.com.arrangers.data.network.ApiConstants;

public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The constructor replaces this default with the caller's list, so taps change the flags on
     * the caller's own Logo objects.
     */
    private List<Logo> logoList = new ArrayList<>();
    private CreateGroupActivity createGroupActivity;

    public LogoAdapter(Context context,List<Logo> logoList,CreateGroupActivity createGroupActivity)
    {
        this.context = context;
        this.logoList = logoList;
        this.createGroupActivity=createGroupActivity;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return logoList.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder from one position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Logo logo = logoList.get(position);
        Glide.with(context).load(ApiConstants.IMAGE_URL+logo.getLogo()).into(holder.imgLogo);

        if (logo.isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        }else {
            holder.selected.setVisibility(View.GONE);
        }

        holder.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set before logoSelected is called, so the activity receives a logo
                // that is already marked.
                logo.setSelected(true);

                createGroupActivity.logoSelected(logo);

                holder.selected.setVisibility(View.VISIBLE);

                // Example: with logos of ids 1, 2 and 3 and a tap on 2, items 1 and 3 are set to
                // unselected and item 2 stays selected.
                for (int i=0;i<logoList.size();i++){
                    if (logoList.get(i).getId()==logo.getId()){
                        // do nothing
                    }else {
                        logoList.get(i).setSelected(false);
                    }
                }

                // Passing the same list only triggers notifyDataSetChanged, which rebinds the
                // other rows and hides their checkmarks.
                replaceWith(logoList);

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_group_logo, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<Logo> transactionsList) {
        this.logoList = transactionsList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        CircleImageView imgLogo;

        @BindView(R.id.selected)
        ImageView selected;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
