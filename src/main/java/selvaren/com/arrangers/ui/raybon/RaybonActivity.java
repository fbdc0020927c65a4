/*
 * Shows the user's Raybon balance and two horizontal lists of packages, one to buy and one to
 * sell, all fed by RaybonViewModel. onCreate binds views and builds both lists. It then gets the
 * view model, injects its dependencies and requests the packages. LiveData observers fill the
 * adapters, open a browser for a buy reply, show toasts for server error codes and show or hide a
 * loading dialog. Selling goes through showSellDialog, which lists the package's gift items and
 * sells only once a gift id has been recorded through giftSelected and the stored balance covers
 * the price. The balance text is re-read from the stored preference on every resume and after each
 * sale.
 */
package selvaren.com.arrangers.ui.raybon;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.BuyRaybonPackageItem;
import selvaren.com.arrangers.data.model.response.BuyRaybonResponse;
import selvaren.com.arrangers.data.model.response.GiftItem;
import selvaren.com.arrangers.data.model.response.SellRaybonPackageItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.raybon.advertisement.AdvertisementActivity;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class RaybonActivity extends BaseActivity {

    @BindView(R.id.rv_buy_raybon)
    RecyclerView rvBuyRaybon;
    @BindView(R.id.rv_sell_raybon)
    RecyclerView rvSellRaybon;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;

    @BindView(R.id.arrow_left)
    ImageView arrowLeft;
    @BindView(R.id.arrow_right)
    ImageView arrowRight;
    @BindView(R.id.arrow_left1)
    ImageView arrowLeft1;
    @BindView(R.id.arrow_right1)
    ImageView arrowRight1;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    /**
     * Most recent sell dialog, kept in a field so its close and confirm listeners and onDestroy
     * can dismiss it.
     */
    private MaterialDialog sellDialog;
    /**
     * Assigned in onCreate; onResume and onDestroy read it, so both rely on onCreate having run
     * first.
     */
    public RaybonViewModel raybonViewModel;
    private SellRaybonAdapter sellRaybonAdapter;
    private BuyRaybonAdapter buyRaybonAdapter;
    private GiftAdapter giftAdapter;
    /**
     * Gift chosen in the open sell dialog; null means nothing is chosen yet, which blocks the
     * sale. It is reset for each new dialog.
     */
    private Integer giftId;

    /**
     * Layout manager of the buy list, kept as a field so the arrow handlers can query its visible
     * range.
     */
    public LinearLayoutManager horizontalLayoutManager;

    /**
     * Gift list inside the current sell dialog; showSellDialog replaces it on each call before
     * setGiftAdapter fills it.
     */
    private RecyclerView rvGifts;

    /**
     * Records the chosen gift id; the confirm button goes ahead with a sale only once this has
     * made giftId non-null.
     */
    public void giftSelected(int id) {
        giftId = id;
    }


    /**
     * One handler for every clickable view bound on this screen, dispatching on the view id.
     */
    @OnClick({R.id.btn_back, R.id.arrow_left, R.id.arrow_right, R.id.arrow_left1, R.id.arrow_right1, R.id.btn_history, R.id.btn_free_raybon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_history:
                Intent intent = new Intent(RaybonActivity.this, RaybonHistoryActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_free_raybon:
                Intent i = new Intent(RaybonActivity.this, AdvertisementActivity.class);
                startActivity(i);
                break;

            // arrow_left and arrow_right scroll rvBuyRaybon through horizontalLayoutManager.
            // arrow_left1 and arrow_right1 scroll the sell list through its own manager.
            case R.id.arrow_left: {
                int position;
                // Steps one item back from the first visible item, clamped at 0. For example,
                // first visible 3 scrolls to 2, and first visible 0 stays at 0. The -1 that
                // RecyclerView returns when nothing is visible also falls to 0.
                if (horizontalLayoutManager.findFirstVisibleItemPosition() > 0) {
                    position = horizontalLayoutManager.findFirstVisibleItemPosition() - 1;
                } else {
                    position = 0;
                }
                rvBuyRaybon.smoothScrollToPosition(position);
                break;
            }
            case R.id.arrow_right: {
                // Targets the item just past the last visible one; with items 0 to 2 visible it
                // scrolls to 3.
                int position = horizontalLayoutManager.findLastVisibleItemPosition() + 1;
                rvBuyRaybon.smoothScrollToPosition(position);
                break;
            }
            case R.id.arrow_left1: {
                // The cast holds because provideSellRaybonAdapter installs a LinearLayoutManager
                // on this list.
                LinearLayoutManager sellManager = (LinearLayoutManager) rvSellRaybon.getLayoutManager();
                // Same clamp as the buy list, written with Math.max; first visible 0 or -1 both
                // give 0.
                int position = Math.max(sellManager.findFirstVisibleItemPosition() - 1, 0);
                rvSellRaybon.smoothScrollToPosition(position);
                break;
            }
            case R.id.arrow_right1: {
                LinearLayoutManager sellManager = (LinearLayoutManager) rvSellRaybon.getLayoutManager();
                int position = sellManager.findLastVisibleItemPosition() + 1;
                rvSellRaybon.smoothScrollToPosition(position);
                break;
            }

        }
    }

    /**
     * Key handed to singleUse so the intro showcase is shown only once for this id.
     */
    private String SHOWCASE_ID_RAYBON = "raybon_intro";
    /**
     * Shown and hidden by the isLoading observer; it is created in onCreate before that observer
     * is attached.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raybon);
        ButterKnife.bind(this);

        // For every language other than "en", the back button and all four arrows are turned 180
        // degrees so they point the other way.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
            arrowLeft.setRotation(180);
            arrowRight.setRotation(180);
            arrowLeft1.setRotation(180);
            arrowRight1.setRotation(180);
        }
        // Built before attachLoadingObserver, whose callback calls show and dismiss on it.
        loadingDialog = Utils.loadingDialog(this);
        // Adapters exist before the view model is created, so the list observers below always have
        // an adapter to fill.
        provideBuyRaybonAdapter();
        provideSellRaybonAdapter();
        presentShowcaseSequence(1000);
        // ViewModelProviders ties the view model to this activity, so a configuration change
        // returns the same instance. The inject call fills its @Inject fields, and it must run
        // before balancePreference is read on the next line.
        raybonViewModel = ViewModelProviders.of(RaybonActivity.this).get(RaybonViewModel.class);
        ((App) getApplication()).getAppComponent().inject(raybonViewModel);
        tvRaybon.setText(raybonViewModel.balancePreference.get());
        attachLoadingObserver();
        // getRaybonPackages also creates buyRaybonList and sellRaybonList on a fresh view model,
        // so it must run before the observe calls below or those fields would be null.
        raybonViewModel.getRaybonPackages();

        raybonViewModel.buyRaybonList.observe(this, new Observer<List<BuyRaybonPackageItem>>() {
            @Override
            public void onChanged(@Nullable List<BuyRaybonPackageItem> buyRaybonPackageItems) {
                // A null list is skipped, so the adapter keeps whatever it showed before.
                if (buyRaybonPackageItems != null)
                    buyRaybonAdapter.replaceWith(buyRaybonPackageItems);
            }
        });
        raybonViewModel.sellRaybonList.observe(this, new Observer<List<SellRaybonPackageItem>>() {
            @Override
            public void onChanged(@Nullable List<SellRaybonPackageItem> sellRaybonPackageItems) {
                if (sellRaybonPackageItems != null)
                    sellRaybonAdapter.replaceWith(sellRaybonPackageItems);
            }
        });
        raybonViewModel.buyResponse.observe(this, new Observer<BuyRaybonResponse>() {
            @Override
            public void onChanged(@Nullable BuyRaybonResponse buyRaybonResponse) {
                if (buyRaybonResponse != null) {
                    // The reply carries a URI, and the purchase continues in whichever app handles
                    // ACTION_VIEW for it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyRaybonResponse.getUri()));
                    startActivity(browserIntent);
                }
            }
        });

        raybonViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Codes without a case below produce no message.
                if (integer != null) {
                    // Error codes reported by the server
                    switch (integer) {
                        case 402:
                            String error1 = RaybonActivity.this.getResources().getString(R.string.package_not_found);
                            Utils.showToast(RaybonActivity.this, error1);
                            break;

                        case 403:
                            String error2 = RaybonActivity.this.getResources().getString(R.string.not_enough_raybon);
                            Utils.showToast(RaybonActivity.this, error2);
                            break;

                        case 404:
                            String error3 = RaybonActivity.this.getResources().getString(R.string.internal_error);
                            Utils.showToast(RaybonActivity.this, error3);
                            break;

                        case 504:
                            String error4 = RaybonActivity.this.getResources().getString(R.string.no_net);
                            Utils.showToast(RaybonActivity.this, error4);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity goes away so their windows are not left
        // attached to a destroyed activity.
        if (sellDialog != null)
            sellDialog.dismiss();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
        // Only the subscription stored last in disposable is disposed here; the view model's
        // onCleared clears every subscription it added.
        if (raybonViewModel.disposable != null)
            raybonViewModel.disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored balance so that a value saved while this screen was in the
        // background shows on return.
        tvRaybon.setText(raybonViewModel.balancePreference.get());
    }

    /**
     * Points a one-time intro at the balance text after delay milliseconds. The library remembers
     * SHOWCASE_ID_RAYBON and skips the intro once it has been shown.
     */
    private void presentShowcaseSequence(int delay) {
        new MaterialShowcaseView.Builder(RaybonActivity.this)
                .setTarget(tvRaybon)
                .setContentText(R.string.raybon_intro)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .setDelay(delay)
                .singleUse(SHOWCASE_ID_RAYBON)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    private void provideBuyRaybonAdapter() {
        // The buy list's manager is kept in horizontalLayoutManager for the arrow handlers, while
        // the sell list's is created inline and read back through getLayoutManager.
        horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buyRaybonAdapter = new BuyRaybonAdapter(this, this);
        // Tells RecyclerView that changes to the content do not change the list's own size, so it
        // can skip re-measuring itself.
        rvBuyRaybon.setHasFixedSize(true);
        rvBuyRaybon.setLayoutManager(horizontalLayoutManager);
        rvBuyRaybon.setAdapter(buyRaybonAdapter);
    }


    private void provideSellRaybonAdapter() {
        sellRaybonAdapter = new SellRaybonAdapter(this, this);
        rvSellRaybon.setHasFixedSize(true);
        rvSellRaybon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSellRaybon.setAdapter(sellRaybonAdapter);
    }

    /**
     * Builds a new dialog for one sell package on every call. giftId is cleared first so that a
     * choice made in an earlier dialog cannot carry over.
     */
    public void showSellDialog(final SellRaybonPackageItem item) {
        giftId = null;
        sellDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_sell_raybon, false)
                .backgroundColor(RaybonActivity.this.getResources().getColor(R.color.white))
                .cancelable(true)
                .build();
        sellDialog.getCustomView().setFitsSystemWindows(true);
        // A transparent window background leaves only the custom layout's own background visible.
        sellDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final MTextView tv = (MTextView) sellDialog.findViewById(R.id.tv);
        // btnNo holds the view with id btn_confirm, and the listener attached below performs the
        // sale.
        MButton btnNo = (MButton) sellDialog.findViewById(R.id.btn_confirm);
        AppCompatImageView btnClose = (AppCompatImageView) sellDialog.findViewById(R.id.btn_close);
        rvGifts = (RecyclerView) sellDialog.findViewById(R.id.rv_gifts);
        setGiftAdapter(item.getItems());
        // item.getValue() + "" turns the value into a string for the format argument.
        tv.setText(this.getResources().getString(R.string.change_with_what, item.getValue() + ""));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sellDialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance is stored as a string and parsed for this check. For example, a
                // value of 50 passes with a balance of "80", while a balance of "30" shows
                // not_enough_raybon.
                if (item.getValue() <= Integer.parseInt(raybonViewModel.balancePreference.get())) {
                    if (giftId != null) {
                        // Each press adds an observer on the balance LiveData. On a reply, the
                        // observer shows and stores the new balance, flags the additional feed for
                        // reload and closes the dialog.
                        raybonViewModel.sellRaybon(item.getId(), giftId).observe(RaybonActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(@Nullable String s) {
                                tvRaybon.setText(s);
                                raybonViewModel.balancePreference.set(s);
                                raybonViewModel.shouldUpdateAdditionalFeed.set(true);
                                sellDialog.dismiss();
                            }
                        });
                    } else {
                        String error = RaybonActivity.this.getResources().getString(R.string.please_select_an_item);
                        Utils.showToast(RaybonActivity.this, error);
                    }
                } else {
                    String error = RaybonActivity.this.getResources().getString(R.string.not_enough_raybon);
                    Utils.showToast(RaybonActivity.this, error);
                }
            }
        });
        sellDialog.show();
    }

    /**
     * Fills the dialog's gift list, so rvGifts must already point at the current dialog's list.
     * The items go both to the constructor and to replaceWith.
     */
    private void setGiftAdapter(final List<GiftItem> items) {

        giftAdapter = new GiftAdapter(this, items, this);
        rvGifts.setHasFixedSize(true);
        rvGifts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGifts.setAdapter(giftAdapter);
        giftAdapter.replaceWith(items);
    }


    /**
     * Null values are ignored; true shows the loading dialog and false dismisses it.
     */
    private void attachLoadingObserver() {
        raybonViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean)
                        loadingDialog.show();
                    else loadingDialog.dismiss();
                }

            }
        });
    }


}
