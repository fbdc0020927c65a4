/*
 * Connects FutureMatchesFragment's annotated fields to the views in its inflated layout and routes
 * clicks on the raybon label and the close button to the fragment's onClick. The constructor
 * assigns the fields and attaches both listeners. unbind reverses this by nulling each field and
 * detaching both listeners, and it may run only once.
 */
package selvaren.com.arrangers.ui.match.future_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FutureMatchesFragment_ViewBinding implements Unbinder {
    private FutureMatchesFragment target;

    private View viewBtnClose;
    private View viewTvRaybon;

    @UiThread
    public FutureMatchesFragment_ViewBinding(final FutureMatchesFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in the error message.
        target.rvFutureMatches = Utils.findRequiredViewAsType(source, R.id.rv_future_matches, "field 'rvFutureMatches'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
        target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        viewTvRaybon = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
        // quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
        target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FutureMatchesFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of reaching fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFutureMatches = null;
        target.progressbar = null;
        target.tvRaybon = null;
        target.tvCurrentLeague = null;
        target.leaguePicker = null;

        // The view references kept here let both listeners be removed after the fragment's fields
        // have been cleared.
        viewTvRaybon.setOnClickListener(null);
        viewTvRaybon = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
