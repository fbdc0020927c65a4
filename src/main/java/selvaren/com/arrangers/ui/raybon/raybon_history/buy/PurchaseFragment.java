/*
 * Shows the purchase tab of the raybon history screen. It obtains a RaybonHistoryViewModel scoped
 * to this fragment, injects it through the App's component, and starts a transaction request each
 * time its view is created. onViewCreated sets the host's balance text, then builds the loading
 * dialog and adapter, attaches the loading observer and starts the request, and then observes
 * buyList and errorCode. The observers only react to non-null values. onDestroy dismisses the
 * dialog and disposes of any request that is still running.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history.buy;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import selvaren.com.arrangers.data.model.response.BuyTransactionItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryActivity;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryViewModel;
import selvaren.com.arrangers.utilities.Utils;

public class PurchaseFragment extends BaseFragment {
    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;
    private View view;
    /**
     * Public and mutable. Nothing in this class reads it.
     */
    public static String TAG = "PurchaseFragment";
    private Context context;
    private RaybonHistoryActivity raybonHistoryActivity;
    private PurchaseAdapter adapter;
    private RaybonHistoryViewModel raybonHistoryViewModel;
    /**
     * Created in onViewCreated. The isLoading observer shows and dismisses it, and onDestroy
     * dismisses it.
     */
    private MaterialDialog loadingDialog;

    /**
     * The context is set here, not saved in arguments. It is taken again from the host when the
     * view is created, so a recreated instance also has it.
     */
    public static PurchaseFragment newInstance(Context context) {
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.context = context;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_purchase, container, false);
        ButterKnife.bind(this, view);
        // The host must be a RaybonHistoryActivity, or this cast throws.
        raybonHistoryActivity = (RaybonHistoryActivity) getActivity();
        // Replaces any context set by newInstance with this fragment's own context.
        context = getContext();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of this fragment and is not shared with the activity.
        raybonHistoryViewModel = ViewModelProviders.of(this).get(RaybonHistoryViewModel.class);
        ((App) raybonHistoryActivity.getApplication()).getAppComponent().inject(raybonHistoryViewModel);
        return view;
    }

    private void providePurchaseRaybonAdapter() {
        // A new adapter is made for every created view, so rows are empty until buyList delivers a
        // value.
        adapter = new PurchaseAdapter(context, raybonHistoryActivity);
        rvPurchase.setHasFixedSize(true);
        rvPurchase.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPurchase.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Disposing stops a request that is still running, so its callbacks no longer set the
        // LiveData fields.
        if (raybonHistoryViewModel.disposable != null)
            raybonHistoryViewModel.disposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies the stored balance into the host activity's header text.
        raybonHistoryActivity.tvRaybon.setText(raybonHistoryViewModel.balancePreference.get());
        loadingDialog = Utils.loadingDialog(context);

        // The dialog and the adapter must exist before any observer can deliver a value, because
        // the observers use them directly.
        providePurchaseRaybonAdapter();
        attachLoadingObserver();
        // isLoading is set to true here. The observer attached just above receives it once the
        // fragment is started, and then shows the dialog.
        raybonHistoryViewModel.getTransactions();

        // The observers are owned by the fragment, not its view, so they outlive a destroyed view.
        // Removing them first stops a recreated view from adding a second observer.
        raybonHistoryViewModel.buyList.removeObservers(this);
        raybonHistoryViewModel.buyList.observe(this, new Observer<List<BuyTransactionItem>>() {
            @Override
            public void onChanged(@Nullable List<BuyTransactionItem> buyList) {
                // A null or empty list is ignored, so the adapter keeps whatever it showed before.
                if (buyList != null && buyList.size() > 0) {
                    adapter.replaceWith(buyList);
                }
            }
        });

        raybonHistoryViewModel.errorCode.removeObservers(this);
        raybonHistoryViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                if (code != null) {
                    // Only code 504 shows the no-network toast. Other codes are ignored.
                    if (code == 504)
                        Utils.showToast(context, context.getResources().getString(R.string.no_net));
                }
            }
        });
    }

    /**
     * Shows the dialog while isLoading is true and dismisses it when it becomes false. Null values
     * are ignored.
     */
    private void attachLoadingObserver() {
        raybonHistoryViewModel.isLoading.removeObservers(this);
        raybonHistoryViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading)
                        loadingDialog.show();
                    else
                        loadingDialog.dismiss();
                }
            }
        });
    }
}
