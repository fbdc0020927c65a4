/*
 * Shows a screen with two tabbed pages, purchase history and sell history, held in a ViewPager
 * whose tabs come from a TabLayout. onCreate sets the layout, binds the annotated views through
 * ButterKnife, then fills the pager before linking the tabs, because the tabs read their titles
 * from the pager's adapter. The public tvRaybon view is written from outside: PurchaseFragment
 * reaches it through its host activity to show the balance. The back button finishes the activity.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.raybon.raybon_history.buy.PurchaseFragment;
import selvaren.com.arrangers.ui.raybon.raybon_history.sell.SellFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class RaybonHistoryActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tv_raybon)
    public MTextView tvRaybon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raybon_history);
        ButterKnife.bind(this);
        // For any language other than "en" the back arrow is turned 180 degrees so it points the
        // other way.
        if (!LocaleManager.getLanguage(this).equals("en"))
            btnBack.setRotation(180);
        // The adapter must be on the pager before setupWithViewPager runs, or the TabLayout builds
        // no tabs and gets no titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs exist, since the font change applies to the tabs already in the
        // TabLayout.
        Utils.changeTabsFont(this, tabLayout);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Pages are added in order, so purchase history is the first tab and sell history the
        // second. Each tab title is the string passed with its fragment.
        adapter.addFragment(PurchaseFragment.newInstance(this), this.getResources().getString(R.string.purchase_history));
        adapter.addFragment(SellFragment.newInstance(this), this.getResources().getString(R.string.sell_history));
        viewPager.setAdapter(adapter);
    }

    /**
     * Bound to the back button only. The switch has no other case, so a click from any other view
     * does nothing.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
