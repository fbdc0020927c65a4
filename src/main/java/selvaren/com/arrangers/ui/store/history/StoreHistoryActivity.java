/*
 * Hosts the store's three tabs (active items, inactive items and purchase history) in a ViewPager
 * with a TabLayout, and owns the StoreViewModel those tab fragments share. onCreate binds the
 * views, obtains the view model and passes it to the app component's inject, then builds the
 * pager, so every fragment created afterwards can reach storeViewModel and tvRaybon through its
 * activity reference.
 */
package selvaren.com.arrangers.ui.store.history;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.store.StoreViewModel;
import selvaren.com.arrangers.ui.store.active.ActiveFragment;
import selvaren.com.arrangers.ui.store.inactive.InactiveFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreHistoryActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.tv_raybon)
    public MTextView tvRaybon;

    /**
     * Created in onCreate before the pager is built; the tab fragments read and change it
     * directly, including its paging counters and loading flag.
     */
    public StoreViewModel storeViewModel;


    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of the addFragment calls sets the tab order; this activity is passed as both
        // the context and the host.
        adapter.addFragment(ActiveFragment.newInstance(this, this), getResources().getString(R.string.active_items));
        adapter.addFragment(InactiveFragment.newInstance(this, this), getResources().getString(R.string.inactive_items));
        adapter.addFragment(StoreHistoryFragment.newInstance(this, this), getResources().getString(R.string.purchase_history));

        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_history);
        // Binding must follow setContentView, because the generated binding looks up views in the
        // window's decor view.
        ButterKnife.bind(this);

        storeViewModel = ViewModelProviders.of(this).get(StoreViewModel.class);
        ((App) getApplication()).getAppComponent().inject(storeViewModel);

        // Mirror the back arrow for right-to-left languages
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }
        setupViewPager(viewPager);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter has to be
        // set first; fonts are changed only after the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        Utils.changeTabsFont(this, tabLayout);
    }
}
