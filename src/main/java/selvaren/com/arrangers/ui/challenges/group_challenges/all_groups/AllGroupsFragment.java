/*
 * Lists all group challenges of the current league in a paged RecyclerView. onCreateView binds the
 * views and gets a GroupsViewModel scoped to this fragment. onViewCreated depends on that view
 * model: it builds the loading dialog and adapter, observes loading, progress and error codes, and
 * starts the first fetch with the league id from the stored preference. A scroll listener requests
 * further pages near the end of the list. The league and member-count callbacks let the host start
 * a new fetch or update one row's member count.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.all_groups;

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
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GroupChallengesItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.ui.challenges.ChangeLeagueListener;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.utilities.Utils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class AllGroupsFragment extends BaseFragment implements ChangeLeagueListener, UpdateMembers {

  public static String TAG = "AllGroupsFragment";
  @BindView(R.id.rv_top_teams)
  RecyclerView rvGroupChallenges;
  @BindView(R.id.progress_bar)
  ProgressBar progressbar;
  public GroupsViewModel allGroupsViewModel;

  private View view;
  private Context context;
  private MaterialDialog loadingDialog;

  private AllGroupsAdapter adapter;
  private GroupChallengesActivity groupChallengesActivity;
  /**
   * The group type string sent with every fetch: the first page, later pages and league changes.
   */
  public String groupType = "all";

  /**
   * The key under which the showcase library records that the intro was seen, so the intro appears
   * only once for this key.
   */
  private String SHOWCASE_ID_ALL_GROUPS = "groups_intro1";

  private boolean seen = false;

  public AllGroupsFragment() {

  }

  /**
   * context is set here. A fragment made by the no-arg constructor alone takes it from its host in
   * onViewCreated, as the loading dialog, adapter and toasts all use it.
   */
  public static AllGroupsFragment newInstance(Context context) {
    AllGroupsFragment fragment = new AllGroupsFragment();
    fragment.context = context;
    return fragment;
  }

  /**
   * Shows the modal dialog while isLoading is true and hides it when it is false. Null values are
   * ignored, and the observer is bound to this fragment's lifecycle.
   */
  private void attachLoadingObserver() {
    allGroupsViewModel.isLoading.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean != null) {
          if (aBoolean) {
            loadingDialog.show();
          } else {
            loadingDialog.dismiss();
          }
        }
      }
    });
  }

  /**
   * Follows the same pattern for the inline progress bar, switching it between VISIBLE and GONE.
   */
  private void attachProgressLoadingObserver() {
    allGroupsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean != null) {
          if (aBoolean) {
            progressbar.setVisibility(View.VISIBLE);
          } else {
            progressbar.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissing the dialog here keeps it from outliving the fragment that created it.
    if (loadingDialog != null) loadingDialog.dismiss();
    // Disposes the view model's pending work so it stops when the fragment is destroyed, unless a
    // configuration change keeps the view model.
    if (!getActivity().isChangingConfigurations() && allGroupsViewModel.disposable != null) allGroupsViewModel.disposable.dispose();
  }

  private void presentShowcaseSequence() {

    // Highlights the group list after a one-second delay. singleUse with the showcase id keeps the
    // intro from showing again once it has been seen.
    new MaterialShowcaseView.Builder(groupChallengesActivity)
        .setTarget(rvGroupChallenges)
        .setContentText(R.string.group_intro1)
        .setMaskColour(getResources().getColor(R.color.black_50))
        .withRectangleShape(true)
        .setDelay(1000)
        .singleUse(SHOWCASE_ID_ALL_GROUPS)
        .setDismissOnTouch(true)
        .setDismissOnTargetTouch(true)
        .show();


  }

  /**
   * The label "All groups" selects the adapter's tap rules, under which private groups open only
   * for their members.
   */
  private void provideAllGroupsAdapter() {
    adapter = new AllGroupsAdapter(context, groupChallengesActivity, "All groups");
    // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change the
    // list's own size.
    rvGroupChallenges.setHasFixedSize(true);
    rvGroupChallenges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    rvGroupChallenges.setAdapter(adapter);
  }

  /**
   * Called with a new league id, this restarts the fetch at page 1 for that league.
   */
  @Override
  public void callback(int league_id) {
    allGroupsViewModel.getAllGroupChallenges(1, groupType, league_id);
  }

  /**
   * Finds the first group with the given id in the view model's list, sets its member count and
   * redraws. An id that is not found changes nothing.
   */
  @Override
  public void membersCallback(int group_id, int membersCount) {
    for (int i = 0; i < allGroupsViewModel.groupChallengesList.size(); i++) {
      if (allGroupsViewModel.groupChallengesList.get(i).getId() == group_id) {
        allGroupsViewModel.groupChallengesList.get(i).setNum_of_users(membersCount);
        // Passes the same list back so the adapter shows the edited count.
        adapter.replaceWith(allGroupsViewModel.groupChallengesList);
        break;
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_top_teams_league, container, false);
    ButterKnife.bind(this, view);
    groupChallengesActivity = (GroupChallengesActivity) getActivity();
    // The view model is scoped to this fragment, so it survives configuration changes. Its
    // dependencies are injected into it right after it is obtained.
    allGroupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
    ((App) groupChallengesActivity.getApplication()).getAppComponent().inject(allGroupsViewModel);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (context == null) context = getContext();
    // The dialog needs a context, which is why the context is resolved on the line above first.
    loadingDialog = Utils.loadingDialog(context);
    provideAllGroupsAdapter();
    attachLoadingObserver();
    attachProgressLoadingObserver();
    presentShowcaseSequence();

    // Each list emitted by the returned LiveData replaces the adapter's content, and null
    // emissions are skipped.
    allGroupsViewModel.fetchAllGroupChallenges(groupType, Integer.parseInt(allGroupsViewModel.leagueIdPreference.get())).observe(this, new Observer<List<GroupChallengesItem>>() {
      @Override
      public void onChanged(@Nullable List<GroupChallengesItem> groupChallengesItems) {
        if (groupChallengesItems != null) {
          adapter.replaceWith(groupChallengesItems);
        }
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

        // Only downward scrolls can trigger a request for the next page.
        if (dy > 0) //check for scroll down
        {
          int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
          // Requests more when the last visible row is at or past the end of the loaded list, no
          // request is in flight and pages remain. For example, with 20 items loaded, row 19
          // visible, pageToShow at 1 and totalPages at 3, page 2 is requested.
          if ((lastVisiblePosition >= allGroupsViewModel.groupChallengesList.size() - 1)
              && !allGroupsViewModel.loading
              && allGroupsViewModel.pageToShow < allGroupsViewModel.totalPages) {
            // The flag is set before the request, so scroll events that arrive meanwhile fail the
            // check above and don't request the same page again.
            allGroupsViewModel.loading = true;
            allGroupsViewModel.pageToShow++;
            allGroupsViewModel.getAllGroupChallenges(allGroupsViewModel.pageToShow, groupType, Integer.parseInt(allGroupsViewModel.leagueIdPreference.get()));
          }
        }
      }
    });

    allGroupsViewModel.errorCode.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer integer) {
        if (integer != null) {
          // Only error code 504 produces a message, the no-network toast. Other codes are ignored
          // here.
          if (integer == 504)
            Utils.showToast(context, context.getResources().getString(R.string.no_net));
        }
      }
    });
  }


}
