/*
 * Binds the week name text view in a week picker row to its holder's tvName field and clears that
 * field on unbind. A second unbind throws because the target has already been nulled.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class WeekPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WeekPickerAdapter.ViewHolder target;

    @UiThread
    public WeekPickerAdapter$ViewHolder_ViewBinding(WeekPickerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", MTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekPickerAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
