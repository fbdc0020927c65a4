/*
 * Shows the store: a horizontal list of store items loaded through StoreViewModel for the league
 * id saved in preferences, the user's balance, and a loading dialog driven by the view model's
 * isLoading. Tapping an item opens a DetailsFragment in store_container on the back stack. The
 * close button finishes the screen, and the balance and archive controls open the Raybon and
 * history screens. Balance updates arrive through balanceCallback and are both shown and saved.
 */
package selvaren.com.arrangers.ui.store;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.StoreItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.BalanceInterface;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.store.history.StoreHistoryActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class StoreActivity extends BaseActivity implements BalanceInterface {

  private StoreViewModel storeViewModel;
  private MaterialDialog loadingDialog;

  @BindView(R.id.rv_store)
  RecyclerView rvStore;
  private StoreAdapter storeAdapter;

  @BindView(R.id.tv_raybon)
  MTextView tvRaybon;
  @BindView(R.id.arrow_left)
  AppCompatImageView arrowLeft;
  @BindView(R.id.arrow_right)
  AppCompatImageView arrowRight;

  /**
   * Null values are ignored; true shows and false dismisses the dialog, so loadingDialog must
   * exist before this observer is attached.
   */
  private void attachLoadingObserver(){
    storeViewModel.isLoading.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@android.support.annotation.Nullable Boolean isLoading) {
        if (isLoading != null) {
          if (isLoading) {
            loadingDialog.show();
          } else {
            loadingDialog.dismiss();
          }
        }
      }
    });
  }

  @Override
  public void balanceCallback(String balance) {
    tvRaybon.setText(balance);
    // Saving the balance lets the next onCreate show it at once, since the text view is filled
    // from this preference.
    storeViewModel.balancePreference.set(balance);
  }

  @OnClick({R.id.btn_close, R.id.tv_raybon, R.id.btn_archive})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_close:
        finish();
        break;
      case R.id.tv_raybon:
        startActivity(new Intent(StoreActivity.this, RaybonActivity.class));
        break;
      case R.id.btn_archive:
        startActivity(new Intent(StoreActivity.this, StoreHistoryActivity.class));
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store);
    ButterKnife.bind(this);

    // Any language other than "en" gets both arrows turned 180 degrees, so they point the other
    // way.
    if (!LocaleManager.getLanguage(this).equals("en")) {
      arrowLeft.setRotation(180);
      arrowRight.setRotation(180);
    }

    // The view model is injected right after it is obtained and before any of its fields are used
    // below.
    storeViewModel = ViewModelProviders.of(this).get(StoreViewModel.class);
    ((App) getApplication()).getAppComponent().inject(storeViewModel);

    loadingDialog = Utils.loadingDialog(StoreActivity.this);

    tvRaybon.setText(storeViewModel.balancePreference.get());

    // The adapter must exist before the store list is observed, since the observer writes into it.
    attachLoadingObserver();
    provideStoreAdapter();

    // The saved league id is parsed as an int, so a non-numeric value throws NumberFormatException
    // here.
    storeViewModel.getStoreList(Integer.parseInt(storeViewModel.leagueIdPreference.get())).
            observe(this, new Observer<List<StoreItem>>() {
              @Override
              public void onChanged(@android.support.annotation.Nullable List<StoreItem> storeItems) {
                // A null or empty result leaves the list already shown unchanged.
                if (storeItems != null && storeItems.size() > 0) {
                  storeAdapter.replaceWith(storeItems);
                }
              }
            });

    storeViewModel.errorCode.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer integer) {
        // Only code 504 shows the no_net message; every other code is ignored.
        if(integer != null){
          if(integer == 504)
            Utils.showToast(StoreActivity.this, getResources().getString(R.string.no_net));
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Dismissing first avoids leaving the dialog attached to a window that is being destroyed.
    if (loadingDialog != null) loadingDialog.dismiss();
    super.onDestroy();
    if (storeViewModel.disposable != null)
      storeViewModel.disposable.dispose();
  }

  /**
   * Removes the given fragment and pops the top back stack entry, the kind of entry that
   * showDetailsFragment adds.
   */
  public void popFromStack(Fragment fragment) {
    final FragmentManager fm = getSupportFragmentManager();
    final FragmentTransaction transaction = fm.beginTransaction();
    transaction.remove(fragment);
    transaction.commit();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    fm.popBackStack();
  }

  public void provideStoreAdapter() {
    storeAdapter = new StoreAdapter(this, StoreActivity.this);
    rvStore.setHasFixedSize(true);
    rvStore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    rvStore.setAdapter(storeAdapter);
  }

  /**
   * replace swaps out whatever fragment is in store_container, and the back stack entry under TAG
   * lets Back return to the list.
   */
  public void showDetailsFragment(StoreItem item) {
    DetailsFragment detailsFragment = DetailsFragment.newInstance(StoreActivity.this, item);
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    transaction.replace(R.id.store_container, detailsFragment, DetailsFragment.TAG).
            addToBackStack(DetailsFragment.TAG).commit();
  }

}
