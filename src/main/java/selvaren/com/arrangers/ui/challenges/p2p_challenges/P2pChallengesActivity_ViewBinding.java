/*
 * ButterKnife binding for P2pChallengesActivity. It finds each bound view id under a source view,
 * casts it to the field's type and assigns it to the activity. It also attaches debounced click
 * listeners to the back button, the balance label and the archive button, and all three forward to
 * the activity's onClick. unbind reverses this by nulling every field and detaching every
 * listener. A second unbind call throws.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class P2pChallengesActivity_ViewBinding implements Unbinder {
    private P2pChallengesActivity target;

    private View viewBtnBack;
    private View viewTvRaybon;
    private View viewBtnArchive;

    @UiThread
    public P2pChallengesActivity_ViewBinding(P2pChallengesActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public P2pChallengesActivity_ViewBinding(final P2pChallengesActivity target, View source) {
        this.target = target;

        View view;
        // If a required id is missing or has the wrong type, the lookup fails with a message
        // naming the field in the description string.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        viewBtnBack = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, which blocks double taps from starting two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCurrentLeague = Utils.findRequiredViewAsType(source, R.id.tv_current_league, "field 'tvCurrentLeague'", MTextView.class);
        target.leaguePicker = Utils.findRequiredViewAsType(source, R.id.rv_league_picker, "field 'leaguePicker'", DiscreteScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
        target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        viewTvRaybon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.weekNameAll = Utils.findRequiredViewAsType(source, R.id.week_name_all, "field 'weekNameAll'", MTextView.class);
        target.weekNameMine = Utils.findRequiredViewAsType(source, R.id.week_name_mine, "field 'weekNameMine'", MTextView.class);
        // The archive button has no field, only a click handler. Its view is kept in
        // viewBtnArchive solely so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_archive, "method 'onClick'");
        viewBtnArchive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        P2pChallengesActivity target = this.target;
        // Clearing target first turns a repeated unbind into an immediate IllegalStateException
        // instead of a silent second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.btnBack = null;
        target.tvCurrentLeague = null;
        target.leaguePicker = null;
        target.tvRaybon = null;
        target.weekNameAll = null;
        target.weekNameMine = null;

        // The listeners capture the activity, so they are detached so the views no longer hold it.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvRaybon.setOnClickListener(null);
        viewTvRaybon = null;
        viewBtnArchive.setOnClickListener(null);
        viewBtnArchive = null;
    }
}
