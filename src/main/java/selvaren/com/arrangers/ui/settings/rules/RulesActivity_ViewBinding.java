/*
 * Binds RulesActivity's rules text view and back button from the layout. Back-button clicks go
 * through a debouncing listener to the activity's onClick. unbind() nulls both fields, removes the
 * listener, and rejects a second call with IllegalStateException.
 */
package selvaren.com.arrangers.ui.settings.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class RulesActivity_ViewBinding implements Unbinder {
    private RulesActivity target;

    private View viewBtnBack;

    @UiThread
    public RulesActivity_ViewBinding(RulesActivity target) {
        // Uses the window's decor view as the lookup root, so this works only after setContentView
        // has put the layout in place. Before that, the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RulesActivity_ViewBinding(final RulesActivity target, View source) {
        this.target = target;

        View view;
        // The rules text view gets no listener, so unbind() only has to null its field.
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.rules_content, "field 'tvRules'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        viewBtnBack = view;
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
        RulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRules = null;
        target.btnBack = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
