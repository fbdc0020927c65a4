/*
 * Generated ButterKnife binding that fills the activity's view fields from its layout and routes
 * back-button clicks to onClick. The constructor looks up each view by id and throws if one is
 * missing or has the wrong type; unbind nulls the fields and removes the click listener, and may
 * run only once.
 */
package selvaren.com.arrangers.ui.store.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreHistoryActivity_ViewBinding implements Unbinder {
    private StoreHistoryActivity target;

    private View btnBackView;

    @UiThread
    public StoreHistoryActivity_ViewBinding(StoreHistoryActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreHistoryActivity_ViewBinding(final StoreHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        // Kept so unbind can clear the click listener after the target's fields are nulled.
        btnBackView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the pending one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHistoryActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.btnBack = null;
        target.tvRaybon = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
