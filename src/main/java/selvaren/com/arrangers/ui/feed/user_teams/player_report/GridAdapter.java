/*
 * Supplies one grid cell per PlayerInfoItem, showing the item's text, its occurrence count and a
 * signed score in brackets. A row is inflated only when no recycled view is passed in. Its three
 * text views are then found once and cached in a RecordHolder stored as the row's tag, so a reused
 * row skips the lookups.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.PlayerInfoItem;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class GridAdapter extends ArrayAdapter<PlayerInfoItem> {

    private final Context context;
    private int layoutResourceId;
    /**
     * Refers to the same list passed to the superclass, so getView reads from the list whose size
     * the ArrayAdapter reports.
     */
    private List<PlayerInfoItem> playerInfos = new ArrayList<>();

    public GridAdapter(Context context, int layoutResourceId, ArrayList<PlayerInfoItem> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.playerInfos = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.title = (MTextView) row.findViewById(R.id.title);
            holder.value = (MTextView) row.findViewById(R.id.value);
            holder.score = (MTextView) row.findViewById(R.id.score);
            row.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was inflated.
            holder = (RecordHolder) row.getTag();
        }
        PlayerInfoItem playerInfo = playerInfos.get(position);
        holder.title.setText(playerInfo.getText());
        holder.value.setText(String.valueOf(playerInfo.getOccurred()));
        // A score of 3 shows "(+3)" in the accent colour; -2 shows "(-2)" in red, the minus coming
        // from the number itself. Zero only clears the text and sets no colour.
        if (playerInfo.getScore()>0){
            holder.score.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
            holder.score.setText("(+"+playerInfo.getScore()+")");
        }else if (playerInfo.getScore()<0){
            holder.score.setTextColor(ContextCompat.getColor(context,R.color.color_red));
            holder.score.setText("("+playerInfo.getScore()+")");
        }else holder.score.setText("");
        return row;
    }

    /**
     * Views looked up once per inflated row.
     */
    static class RecordHolder {
        TextView title;
        TextView value;
        TextView score;

    }


}
