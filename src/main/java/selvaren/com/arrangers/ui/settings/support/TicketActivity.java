/*
 * Shows the user's support tickets in a paged list and hosts the add-ticket and ticket-room
 * fragments in its support container. One TicketViewModel, scoped to this activity, supplies the
 * ticket pages and the category list. AddTicketFragment reads those categories through the public
 * categoryList field. The view model also supplies a loading flag that drives a dialog and an
 * error code, of which only 504 is toasted. Scrolling down to the last loaded row asks the view
 * model for the next page while pages remain.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.CategouryItem;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.settings.support.room.TicketRoomFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class TicketActivity extends BaseActivity {
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    @BindView(R.id.btn_send_ticket)
    AppCompatButton btnSendTicket;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    private TicketViewModel ticketViewModel;

    private TicketAdapter adapter;
    /**
     * Starts empty and is replaced only by a non-empty category response, so a fragment opened
     * before that response sees no categories.
     */
    public List<CategouryItem> categoryList=new ArrayList<>();
    private MaterialDialog loadingDialog;



    @OnClick({R.id.btn_back, R.id.btn_send_ticket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_send_ticket:
                showAddTicketFragment();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        if (!LocaleManager.getLanguage(this).equals("en"))
            btnBack.setRotation(180);
        // Built before attachLoadingObserver, since that observer shows and dismisses it.
        loadingDialog = Utils.loadingDialog(this);
        provideTicketAdapter();
        // Keyed to the activity, so the view model and its loaded pages outlive a configuration
        // change. Injection comes before any of its calls below.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        ((App) getApplication()).getAppComponent().inject(ticketViewModel);
        attachLoadingObserver();
        // Each delivered list replaces the adapter contents entirely; null is skipped.
        ticketViewModel.fetchTickets().observe(this, new Observer<List<TicketItem>>() {
            @Override
            public void onChanged(@Nullable List<TicketItem> ticketItems) {
                if (ticketItems != null) {
                    adapter.replaceWith(ticketItems);
                }
            }
        });
        ticketViewModel.getCategories().observe(this, new Observer<List<CategouryItem>>() {
            @Override
            public void onChanged(@Nullable List<CategouryItem> categoryList) {
                // A null or empty list keeps whatever categories were already held.
                if (categoryList != null && categoryList.size()>0){
                    TicketActivity.this.categoryList=categoryList;
                }
            }
        });


        rvTickets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy > 0, can trigger a page load.
                if (dy > 0) {
                    int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Fires when the last visible row is the last loaded ticket and no load is
                    // running. For example, with 20 tickets lastItem 19 meets 19 >= 19, and with
                    // pageToShow 1 of totalPages 3, page 2 is requested.
                    if (lastItem >= ticketViewModel.ticketsList.size() - 1 && !ticketViewModel.loading) {
                        if (ticketViewModel.pageToShow < ticketViewModel.totalPages) {
                            // loading is raised before the request so further scroll events skip
                            // this branch until it is cleared again.
                            ticketViewModel.loading = true;
                            ticketViewModel.pageToShow = ticketViewModel.pageToShow + 1;
                            ticketViewModel.getTickets(ticketViewModel.pageToShow);
                        }
                    }
                }
            }
        });

        ticketViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null && errorCode==504) {
                    Utils.showToast(TicketActivity.this,getResources().getString(R.string.no_net));
                }
            }
        });
    }

    private void attachLoadingObserver() {
        ticketViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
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
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // The subscription is disposed only when the activity is not being recreated for a
        // configuration change, so on rotation it stays with the kept view model.
        if (!isChangingConfigurations())
            ticketViewModel.disposable.dispose();
    }

    private void provideTicketAdapter() {
        adapter = new TicketAdapter(this, TicketActivity.this);
        rvTickets.setHasFixedSize(true);
        rvTickets.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rvTickets.setAdapter(adapter);
    }

    /**
     * Removes the given fragment and pops the back stack entry that showAddTicketFragment or
     * showTicketRoomFragment recorded.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        manager.popBackStack();
    }

    /**
     * Each call builds a new fragment with this activity as its context and replaces whatever is
     * in the support container. It records a back stack entry tagged AddTicketFragment.TAG, so
     * back or popFromStack returns to the ticket list.
     */
    public void showAddTicketFragment() {
        AddTicketFragment fragment = AddTicketFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.support_container, fragment, AddTicketFragment.TAG)
                .addToBackStack(AddTicketFragment.TAG)
                .commit();
    }

    /**
     * Follows the same pattern as showAddTicketFragment, passing the chosen ticket id into the
     * room fragment.
     */
    public void showTicketRoomFragment(int TicketId) {
        TicketRoomFragment fragment = TicketRoomFragment.newInstance(this,TicketId);
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.support_container, fragment, TicketRoomFragment.TAG)
                .addToBackStack(TicketRoomFragment.TAG)
                .commit();
    }
}
