/*
 * Lists past ("old") group challenges for one league, with a league carousel, page-by-page loading
 * and a container for PastGroupDetailsFragment. onCreate binds the views and injects
 * GroupsViewModel. It then sets up the list, the observers and the showcase, loads the logo list
 * from TinyDB, and reads the leagues from the intent. Next it scrolls the carousel to the stored
 * league, fetches the first page and starts watching scrolls for the next pages. Picking another
 * league saves its id in leagueIdPreference, reloads page 1 and vibrates briefly. The view model's
 * page counters, loading flag, list and league preference are shared between these paths.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.TinyDB;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class PastGroupsActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener<LeaguePickerAdapter.ViewHolder> {

    // Views
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.rv_past_groups)
    RecyclerView rvGroupChallenges;
    @BindView(R.id.tv_current_league)
    MTextView tvCurrentLeague;
    @BindView(R.id.rv_league_picker)
    DiscreteScrollView leaguePicker;
    @BindView(R.id.progress_bar)
    ProgressBar progressbar;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    // Var
    private PastGroupsAdapter adapter;
    private MaterialDialog loadingDialog;
    public GroupsViewModel pastGroupsViewModel;
    public Vibrator v;
    /**
     * Passed as the group type on every fetch from this screen.
     */
    private String groupType = "old";
    private List<League> leagueList = new ArrayList<>();
    private TinyDB dbGroupLogos;
    /**
     * Read by PastGroupDetailsFragment, which indexes it with a group's flag to build the image
     * URL.
     */
    public List<String> logosList = new ArrayList<>();
    /**
     * Used as the showcase's single-use id, so the intro is shown once for this id.
     */
    private String SHOWCASE_ID_PAST_GROUPS = "past_groups_intro1";

    private void attachLoadingObserver() {
        pastGroupsViewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Controls the inline progress bar, which works separately from the modal loading dialog; null
     * emissions are ignored.
     */
    private void attachProgressLoadingObserver() {
        pastGroupsViewModel.isProgressLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Highlights the list after a one-second delay; touching anywhere closes it.
     */
    private void presentShowcaseSequence() {
        new MaterialShowcaseView.Builder(this)
                .setTarget(rvGroupChallenges)
                .setContentText(R.string.archive_intro1)
                .setMaskColour(getResources().getColor(R.color.black_50))
                .withRectangleShape(true)
                .setDelay(1000)
                .singleUse(SHOWCASE_ID_PAST_GROUPS)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .show();
    }

    private void provideAllGroupsAdapter() {
        adapter = new PastGroupsAdapter(this, this);
        rvGroupChallenges.setHasFixedSize(true);
        rvGroupChallenges.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGroupChallenges.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back,R.id.tv_raybon})

    public void onClick(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_archive:
                i = new Intent(PastGroupsActivity.this, PastGroupsActivity.class);
                startActivity(i);
                break;
            case R.id.tv_raybon:
                i = new Intent(PastGroupsActivity.this, RaybonActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_groups);
        ButterKnife.bind(this);
        // For any language code other than "en", the back arrow is turned around.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }

        // The activity-scoped view model is injected before any of its preferences or LiveData are
        // used below.
        pastGroupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(pastGroupsViewModel);

        // Created before attachLoadingObserver, whose callback shows and dismisses this dialog.
        loadingDialog = Utils.loadingDialog(this);

        provideAllGroupsAdapter();
        attachLoadingObserver();
        attachProgressLoadingObserver();
        presentShowcaseSequence();
        tvRaybon.setText(pastGroupsViewModel.balancePreference.get());

        v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);

        dbGroupLogos = new TinyDB(this);
        // Loads the list saved under the key "logosList"; the fragment's flag images depend on it.
        logosList = dbGroupLogos.getListString("logosList");

        // Without this extra, leagueList stays empty and the carousel gets no adapter.
        if (getIntent().getParcelableArrayListExtra("leagueList") != null) {
            leagueList = getIntent().getParcelableArrayListExtra("leagueList");
            leaguePicker.setAdapter(new LeaguePickerAdapter(this,leagueList));
            for (int i = 0; i < leagueList.size(); i++) {
                // The stored league id is parsed with Integer.valueOf, which throws
                // NumberFormatException if the preference is not a number.
                if (leagueList.get(i).getId().equals(Integer.valueOf(pastGroupsViewModel.leagueIdPreference.get()))) {
                    int pos = leagueList.indexOf(leagueList.get(i));
                    leaguePicker.scrollToPosition(pos);
                }
            }
        }

        // The item-changed listener is registered only after the initial scroll above.
        provideLeaguePicker();

        // The first load uses the stored league id; each non-null emission replaces the adapter's
        // whole list.
        pastGroupsViewModel.fetchAllGroupChallenges(groupType,Integer.valueOf(pastGroupsViewModel.leagueIdPreference.get())).observe(this, groupChallengesItems -> {
            if (groupChallengesItems != null) {
                adapter.replaceWith(groupChallengesItems);
            }
        });

        rvGroupChallenges.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) { // scrolling down, load the next page at the end of the list
                    int visible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Example: 20 items loaded, last visible position 19, not loading, pageToShow
                    // 1 and totalPages 3. The flag is set, pageToShow becomes 2 and page 2 is
                    // requested. Setting loading first stops later scroll events from requesting
                    // the same page again.
                    if (visible >= pastGroupsViewModel.groupChallengesList.size() - 1 && !pastGroupsViewModel.loading && pastGroupsViewModel.pageToShow < pastGroupsViewModel.totalPages) {
                        pastGroupsViewModel.loading = true;
                        pastGroupsViewModel.pageToShow++;
                        pastGroupsViewModel.getAllGroupChallenges(pastGroupsViewModel.pageToShow,groupType,Integer.valueOf(pastGroupsViewModel.leagueIdPreference.get()));

                    }
                }
            }
        });



        pastGroupsViewModel.errorCode.observe(this, error -> {
            if (error != null) {
                if (error == 504)
                    Utils.showToast(PastGroupsActivity.this,getResources().getString(R.string.no_net));
            }
        });

    }

    @Override
    public void onCurrentItemChanged(@Nullable LeaguePickerAdapter.ViewHolder holder, int position) {
        // position indexes leagueList, so the carousel's items must match that list.
        tvCurrentLeague.setText(leagueList.get(position).getName());
        pastGroupsViewModel.leagueIdPreference.set(String.valueOf(leagueList.get(position).getId()));
        // A new league always starts again from page 1 and keeps the same group type.
        pastGroupsViewModel.getAllGroupChallenges(1, groupType,leagueList.get(position).getId());
        // API 26 and above uses VibrationEffect; older versions use vibrate(long). Both vibrate
        // for 20 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(20);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Clear RXjava thread
        if (!isChangingConfigurations() && pastGroupsViewModel.disposable != null) {
            pastGroupsViewModel.disposable.dispose();
        }
    }

    /**
     * Removes the given fragment, then pops the back stack entry added by
     * showGroupDetailsFragment.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        fm.popBackStack();
    }

    public void provideLeaguePicker() {
        // Keeps one item rendered on each side of the current one. The scale transformer enlarges
        // the centered league up to 1.05 and shrinks the others down to 0.8, pivoting at the
        // bottom center.
        leaguePicker.setOffscreenItems(1);
        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        leaguePicker.addOnItemChangedListener(this);
    }

    public void showGroupDetailsFragment(int groupId,boolean isHead, boolean isMember, int league_id,String where) {
        PastGroupDetailsFragment detailsFragment = PastGroupDetailsFragment.newInstance(this,groupId,isHead,isMember,league_id,where);
        // Replaces the container's contents and adds the transaction to the back stack under TAG,
        // so pressing back brings the list back.
        getSupportFragmentManager().beginTransaction().replace(R.id.past_groups_container, detailsFragment, PastGroupDetailsFragment.TAG).addToBackStack(PastGroupDetailsFragment.TAG).commit();
    }
}
