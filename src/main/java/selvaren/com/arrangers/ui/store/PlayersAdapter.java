/*
 * Lists players by name, one item_category row each, and passes a tapped name to the
 * DetailsFragment's playerSelected. The list starts empty and is replaced whole by replaceWith,
 * which redraws all rows.
 */
package selvaren.com.arrangers.ui.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder> {

  private List<PlayersItem> playerList = Collections.emptyList();
  private final LayoutInflater inflater;
  private final Context context;
  private DetailsFragment detailsFragment;

  public PlayersAdapter(Context context, DetailsFragment details) {
    this.context = context;
    this.detailsFragment = details;

    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return playerList.size();
  }

  /**
   * Each position is its own view type, so holders are not shared between different positions.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final PlayersItem player = playerList.get(position);
    // Every player must have a league player with a profile; a null anywhere in this chain throws
    // here.
    holder.name.setText(player.getLeaguePlayer().getProfile().getName());

    // Only the name view is clickable, not the whole row; the captured player is the one bound at
    // this position.
    holder.name.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        detailsFragment.playerSelected(player);
      }
    });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = inflater.inflate(R.layout.item_category, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Keeps the caller's list itself; passing null makes getItemCount throw.
   */
  public void replaceWith(List<PlayersItem> players){
    this.playerList = players;
    notifyDataSetChanged();
  }


  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    MTextView name;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
