/*
 * Fills the nine view fields of a ReportAdapter row holder from one inflated item_match_report
 * row, and nulls them again on unbind. Each row has a left half and a right half, each with an
 * event layout, event name, player name and score, plus one shared time view. The adapter shows
 * one half and hides the other.
 */
package selvaren.com.arrangers.ui.match_inner.match_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * ReportAdapter.ViewHolder calls ButterKnife.bind in its constructor, which creates one of these
 * objects for every holder built.
 */
public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReportAdapter.ViewHolder target;

    @UiThread
    public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id must exist under source with the stated type; otherwise ButterKnife throws an
        // exception naming the quoted field.
        target.playerNameLeft = Utils.findRequiredViewAsType(source, R.id.player_name_left, "field 'playerNameLeft'", MTextView.class);
        target.playerNameRight = Utils.findRequiredViewAsType(source, R.id.player_name_right, "field 'playerNameRight'", MTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", MTextView.class);
        target.event_layout_right = Utils.findRequiredViewAsType(source, R.id.event_layout_right, "field 'event_layout_right'", RelativeLayout.class);
        target.event_layout_left = Utils.findRequiredViewAsType(source, R.id.event_layout_left, "field 'event_layout_left'", RelativeLayout.class);
        target.event_name_right = Utils.findRequiredViewAsType(source, R.id.event_name_right, "field 'event_name_right'", MTextView.class);
        target.event_name_left = Utils.findRequiredViewAsType(source, R.id.event_name_left, "field 'event_name_left'", MTextView.class);
        target.score_right = Utils.findRequiredViewAsType(source, R.id.score_right, "field 'score_right'", MTextView.class);
        target.score_left = Utils.findRequiredViewAsType(source, R.id.score_left, "field 'score_left'", MTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportAdapter.ViewHolder target = this.target;
        // A null target marks the binding as already cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerNameLeft = null;
        target.playerNameRight = null;
        target.time = null;
        target.event_layout_right = null;
        target.event_layout_left = null;
        target.event_name_right = null;
        target.event_name_left = null;
        target.score_right = null;
        target.score_left = null;
    }
}
