/*
 * Builds the notification list screen. It wires the views, joins the NotifViewModel, and fills the
 * adapter from the view model's LiveData, while two observers switch between a blocking dialog and
 * a bottom progress bar. Scrolling down to the last loaded row asks the view model for the next
 * page, guarded by the view model's loading flag and page counters. A tap on a row, routed back
 * through the adapter, opens NotificationDetailsFragment in the notification container, and
 * popFromStack closes it.
 */
package selvaren.com.arrangers.ui.notification;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Notification;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Shows the paged list of notifications. A single one opens as a details fragment above the list.
 */
public class NotificationActivity extends BaseActivity {

    public RecyclerView rvNotif;
    private ProgressBar progressBar;
    private AppCompatImageView btnBack;

    private MaterialDialog loadingDialog;
    private NotificationAdapter adapter;
    private NotifViewModel notifViewModel;

    private void attachLoadingObserver() {
        notifViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value is skipped rather than unboxed.
                if (isLoading == null) return;
                if (isLoading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void attachProgressLoadingObserver() {
        notifViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading == null) return;
                if (isLoading) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void provideNotificationAdapter() {
        adapter = new NotificationAdapter(this, this);
        // Tells the list that its own size does not change when the adapter's contents change.
        rvNotif.setHasFixedSize(true);
        rvNotif.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNotif.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        rvNotif = findViewById(R.id.rv_notif);
        progressBar = findViewById(R.id.progress_bar);
        btnBack = findViewById(R.id.btn_back);

        // Every language except "en" counts as right-to-left here, so the back arrow is turned to
        // face the other way.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must exist before the observers are attached and fetchNotifications runs, since the
        // first fetch sets isLoading to true at once.
        loadingDialog = Utils.loadingDialog(this);
        provideNotificationAdapter();

        // After a rotation, ViewModelProviders returns the same instance, so fetchNotifications
        // below does not load page 1 again.
        notifViewModel = ViewModelProviders.of(this).get(NotifViewModel.class);
        ((App) getApplication()).getAppComponent().inject(notifViewModel);
        // The feed fetches its additional feed again on return, so its unread dot is updated.
        notifViewModel.shouldUpdateAdditionalFeed.set(true);

        attachLoadingObserver();
        attachProgressLoadingObserver();

        // On the first call this starts the page 1 request; after a rotation, the stored list is
        // delivered again to the new adapter.
        notifViewModel.fetchNotifications().observe(this, new Observer<List<Notification>>() {
            @Override
            public void onChanged(@Nullable List<Notification> notifications) {
                adapter.replaceWith(notifications);
            }
        });

        notifViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                // Only code 504 shows a message; any other posted code is ignored on this screen.
                if (errorCode != null && errorCode == 504)
                    Utils.showToast(NotificationActivity.this, getResources().getString(R.string.no_net));
            }
        });

        rvNotif.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Only downward scrolls are checked. For example, with 20 rows loaded, reaching
                // position 19 while on page 1 of 3 with nothing loading sets loading, raises
                // pageToShow to 2 and requests page 2.
                if (dy > 0)
                    if (lastPosition >= notifViewModel.notificationsList.size() - 1 && !notifViewModel.loading && notifViewModel.pageToShow < notifViewModel.totalPages) {
                        // Raised before the request so that further onScrolled calls in the same
                        // gesture do not start a second one.
                        notifViewModel.loading = true;
                        notifViewModel.pageToShow++;
                        notifViewModel.getNotifications(notifViewModel.pageToShow);
                    }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed so the dialog is not left attached to a window that is being destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // On rotation the view model survives and its request keeps running, so the request is
        // disposed only when the activity is not being recreated.
        if (!isChangingConfigurations() && notifViewModel.disposable != null) {
            notifViewModel.disposable.dispose();
        }
    }

    /**
     * Removes the details fragment and pops the back-stack entry added by
     * showNotificationDetailsFragment.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fm.popBackStack();
    }

    /**
     * replace swaps out whatever is in notification_container, and addToBackStack lets Back undo
     * it; this is the entry that popFromStack pops.
     */
    public void showNotificationDetailsFragment(Notification notification) {
        NotificationDetailsFragment fragment = NotificationDetailsFragment.newInstance(this, notification);
        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.notification_container, fragment, NotificationDetailsFragment.TAG)
                .addToBackStack(NotificationDetailsFragment.TAG)
                .commit();
    }
}
