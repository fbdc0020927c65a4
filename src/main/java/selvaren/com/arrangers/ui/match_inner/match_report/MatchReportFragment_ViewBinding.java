/*
 * Binds the RecyclerView with id rv_report into MatchReportFragment.rvReport and clears it in
 * unbind, which throws IllegalStateException if called a second time.
 */
package selvaren.com.arrangers.ui.match_inner.match_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class MatchReportFragment_ViewBinding implements Unbinder {
    private MatchReportFragment target;

    @UiThread
    public MatchReportFragment_ViewBinding(MatchReportFragment target, View source) {
        this.target = target;

        // Fails with an exception naming rvReport if the layout lacks rv_report or that view is
        // not a RecyclerView.
        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReport = null;
    }
}
