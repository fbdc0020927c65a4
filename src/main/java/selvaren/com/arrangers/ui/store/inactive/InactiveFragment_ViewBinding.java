/*
 * Generated ButterKnife binding that assigns the fragment's RecyclerView and ProgressBar from the
 * inflated view, throwing if either id is absent or of another type. unbind drops its target and
 * nulls both fields; calling it again throws IllegalStateException.
 */
package selvaren.com.arrangers.ui.store.inactive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class InactiveFragment_ViewBinding implements Unbinder {
    private InactiveFragment target;

    @UiThread
    public InactiveFragment_ViewBinding(InactiveFragment target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InactiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails at the check above.
        this.target = null;

        target.rvItems = null;
        target.progressbar = null;
    }
}
