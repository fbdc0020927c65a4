/*
 * Shows the user's sell transactions as a vertical list inside the raybon history screen.
 * onCreateView inflates the layout and binds the list view. It takes the host activity as context
 * when none was passed in, then gets a RaybonHistoryViewModel that the application component
 * injects. onViewCreated builds the loading dialog and adapter, observes the loading flag, starts
 * the transaction request, and observes the sell list and error code. The dialog and adapter have
 * to exist before their observers fire. onDestroy dismisses the dialog and disposes the view
 * model's pending subscription.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.sell;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.SellTransactionItem;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryActivity;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryViewModel;
import selvaren.com.arrangers.ui.raybon.raybon_history.buy.PurchaseFragment;
import selvaren.com.arrangers.utilities.Utils;

public class SellFragment extends Fragment {

    public static String TAG = PurchaseFragment.class.getSimpleName();
    private Context context;
    private View view;
    private SellAdapter adapter;
    private RaybonHistoryActivity raybonHistoryActivity;
    private RaybonHistoryViewModel raybonHistoryViewModel;
    private MaterialDialog loadingDialog;

    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;

    /**
     * Shows or hides the loading dialog as the view model's flag changes and ignores null values;
     * loadingDialog must already be built before this is attached.
     */
    private void attachLoadingObserver() {
        raybonHistoryViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null) {
                    if (loading) {
                        loadingDialog.show();
                    } else loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The context is stored only on this instance and not in the arguments, so a fragment the
     * system recreates starts with a null context, which onCreateView replaces with the host
     * activity.
     */
    public static SellFragment newInstance(Context context) {
        SellFragment sellFragment = new SellFragment();
        sellFragment.context = context;
        return sellFragment;
    }

    private void providePurchaseRaybonAdapter() {
        adapter = new SellAdapter(context);
        rvPurchase.setHasFixedSize(true);
        rvPurchase.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPurchase.setAdapter(adapter);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_purchase, viewGroup, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be a RaybonHistoryActivity; any other host throws
        // ClassCastException here.
        this.raybonHistoryActivity = (RaybonHistoryActivity) getActivity();
        if (context == null)
            context = raybonHistoryActivity;
        // ViewModelProviders.of(this) scopes the view model to this fragment, and inject fills its
        // dependencies before onViewCreated calls into it.
        raybonHistoryViewModel = ViewModelProviders.of(this).get(RaybonHistoryViewModel.class);
        ((App) raybonHistoryActivity.getApplication()).getAppComponent().inject(raybonHistoryViewModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        // Disposing the pending subscription stops a response that arrives after destruction from
        // being handled.
        if (raybonHistoryViewModel.disposable != null)
            raybonHistoryViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingDialog = Utils.loadingDialog(context);
        providePurchaseRaybonAdapter();
        attachLoadingObserver();

        // The request is issued each time the view is created, and its results arrive through the
        // observers registered below.
        raybonHistoryViewModel.getTransactions();

        raybonHistoryViewModel.sellList.observe(this, new Observer<List<SellTransactionItem>>() {
            @Override
            public void onChanged(@Nullable List<SellTransactionItem> totalList) {
                // A null or empty list is ignored, so the adapter keeps showing whatever it last
                // held when an empty result arrives.
                if (totalList != null && totalList.size() > 0)
                    adapter.replaceWith(totalList);
            }
        });

        raybonHistoryViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only code 504 is reported, as a no-network toast; every other code passes
                // silently.
                if (integer != null && integer == 504)
                    Utils.showToast(context, context.getResources().getString(R.string.no_net));
            }
        });
    }
}
