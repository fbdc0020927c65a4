package selvaren.com.arrangers.ui.challenges.group_challenges;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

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
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.challenges.group_challenges.all_groups.AllGroupsFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.MyGroupsFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.past_groups.PastGroupsActivity;
import selvaren.com.arrangers.ui.feed.BalanceInterface;
import selvaren.com.arrangers.ui.feed.LeaguePickerAdapter;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.TinyDB;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.ViewPagerAdapter;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * This is group challenges activity with tabs for all groups and the user's own groups
 */
public class GroupChallengesActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener<LeaguePickerAdapter.ViewHolder>, BalanceInterface {

    //region Views Decleration
    @BindView(R.id.tv_current_league) MTextView tvCurrentLeague; // current periodic league that is selected by user
    /**
     * Turned 180 degrees in onCreate for any language other than "en".
     */
    @BindView(R.id.btn_back) AppCompatImageView btnBack; // back button that user taps to pop back to last activity
    @BindView(R.id.tv_raybon) MTextView tvRaybon; // raybon total balance of user
    /**
     * Public so the tab fragments can reach it.
     */
    @BindView(R.id.viewpager) public ViewPager viewPager; // viewpager for two tabs in this activity
    @BindView(R.id.tabs) TabLayout tabLayout; // tablayout for two tabs in this activity
    @BindView(R.id.rv_league_picker) DiscreteScrollView leaguePicker; // discreteList view for leaguepicker component
    private MaterialDialog filterDialog; // a MaterialDialog for group list filters
    //endregion

    public AllGroupsFragment allGroupsFragment; // all groups fragment
    public MyGroupsFragment myGroupsFragment; // my groups fragment for groups of the current user
    public GroupsViewModel groupsViewModel; // MVVM viewModel

    private ArrayList<League> leagueList = new ArrayList<>(); // a list for all leagues
    public List<String> logosList = new ArrayList<>(); // a list for all group logos

    private TinyDB dbGroupLogos;

    //region Setting ViewPager with two Tabs including All Groups Fragment and My Groups Fragment
    private void setupViewPager(ViewPager viewPager) {
        // Both tab fragments must exist before the league picker listener runs, because
        // onCurrentItemChanged calls each of them.
        allGroupsFragment = AllGroupsFragment.newInstance(this);
        myGroupsFragment = MyGroupsFragment.newInstance(this);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order is fixed: index 0 is my groups, index 1 is all groups.
        adapter.addFragment(myGroupsFragment, getResources().getString(R.string.my_groups));
        adapter.addFragment(allGroupsFragment, getResources().getString(R.string.groups));
        viewPager.setAdapter(adapter); // set PagerAdapter to viewpager
    }
    //endregion

    //region Raybon balance callback implementation
    @Override
    public void balanceCallback(String balance) {
        // The balance is stored before it is shown, so onResume and onRestart show the same value
        // later.
        groupsViewModel.balancePreference.set(balance);
        tvRaybon.setText(groupsViewModel.balancePreference.get());
    }
    //endregion

    //region Click handler

    /**
     * click handler for all components that are places on layout of fragment
     *
     * @param view user clicked view
     */
    @OnClick({R.id.btn_back, R.id.tv_raybon, R.id.btn_archive, R.id.btn_filter})
    public void onClick(View view) {
        Intent intent; // destination activity intent
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_raybon: // when raybon balance is clicked
                intent = new Intent(this, RaybonActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_archive: // when archive of groups is clicked
                intent = new Intent(this, PastGroupsActivity.class);
                // Sends the same league list this activity received under the same key.
                intent.putParcelableArrayListExtra("leagueList", leagueList); // send leagueList to the intended activity
                startActivity(intent); // start current activity with the intent that is created
                break;
            case R.id.btn_filter:
                showFilterDialog();
                break;
        }
    }
    //endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_challenges);
        ButterKnife.bind(this);

        // Any language other than "en" flips the back arrow.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }

        // The view model survives configuration changes; its fields must be injected before
        // balancePreference is read below.
        groupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(groupsViewModel); // inject dependencies into the view-model

        //region Settig up viewpager

        setupViewPager(viewPager);
        // Opens on index 1, the all-groups tab.
        viewPager.setCurrentItem(1);

        tabLayout.setupWithViewPager(viewPager);

        Utils.changeTabsFont(this, tabLayout);

        //endregion

        //region Showing data from the view-model

        // show user's balance
        tvRaybon.setText(groupsViewModel.balancePreference.get());

        //endregion

        //region DiscreteScrollView implementation for leagues list - initial setup
        dbGroupLogos = new TinyDB(this);
        // Reads the logo list stored under "logosList" by TinyDB.
        logosList = dbGroupLogos.getListString("logosList");

        // With no league list in the intent, the picker gets no adapter and leagueList stays
        // empty.
        if (getIntent().getParcelableArrayListExtra("leagueList") != null) {
            leagueList = getIntent().getParcelableArrayListExtra("leagueList");
            leaguePicker.setAdapter(new LeaguePickerAdapter(this, leagueList));
            for (int i=0; i<leagueList.size(); i++) {
                // The stored league id is a string; parseInt throws NumberFormatException if it is
                // not numeric. If several leagues share the id, the picker ends on the last one.
                if (leagueList.get(i).getId() == Integer.parseInt(groupsViewModel.leagueIdPreference.get())) {
                    int index = leagueList.indexOf(leagueList.get(i));
                    leaguePicker.scrollToPosition(index);
                }
            }
        }
        // The listener is added here, after the adapter and the starting position are set.
        provideLeaguePicker(); // initialize leaguePicker view and adapter

        //endregion

        if (getIntent().getStringExtra("groupId") != null && getIntent().getStringExtra("leagueId") != null) {
            // Both ids are needed and arrive as strings; "fromNotif" is passed as the source of
            // the details screen.
            showGroupDetailsFragment(Integer.parseInt(getIntent().getStringExtra("groupId")), false, false, Integer.parseInt(getIntent().getStringExtra("leagueId")), "fromNotif");
        }
    }


    @Override
    public void onCurrentItemChanged(@Nullable LeaguePickerAdapter.ViewHolder viewHolder, int adapterPosition) {
        // adapterPosition indexes leagueList, so the adapter and this list must hold the same
        // leagues in the same order.
        tvCurrentLeague.setText(leagueList.get(adapterPosition).getName()); // set current selected league to a label to show
        // The choice is kept as a string preference and read back with parseInt elsewhere in this
        // class.
        groupsViewModel.leagueIdPreference.set(String.valueOf(leagueList.get(adapterPosition).getId())); // store current selected league id in preferences

        // Both tabs reload for the newly picked league.
        allGroupsFragment.callback(leagueList.get(adapterPosition).getId());
        myGroupsFragment.callback(leagueList.get(adapterPosition).getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable may never have been set; when set it is disposed so its work stops with
        // this activity.
        if (groupsViewModel.disposable != null) {
            groupsViewModel.disposable.dispose();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes only when the flag is set, then clears it so the refresh runs once per
        // request. Only the my-groups tab is reloaded.
        if (groupsViewModel.updateGroupChallenges.get()) {
            tvRaybon.setText(groupsViewModel.balancePreference.get());
            myGroupsFragment.callback(Integer.parseInt(groupsViewModel.leagueIdPreference.get()));
            groupsViewModel.updateGroupChallenges.set(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after RaybonActivity, so the shown
        // balance follows the stored one.
        tvRaybon.setText(groupsViewModel.balancePreference.get());
    }

    /**
     * This method is used to completely close a fragment and its views and pop it from top of stack
     *
     * @param fragment the fragment which user clicked and intends to close
     */
    public void popFromStack(Fragment fragment) {

        // Removing the fragment and popping the back stack are both queued, and they run later on
        // the main thread.
        FragmentManager fragmentManager = getSupportFragmentManager(); // get access to provided Fragment Manager through this method
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); // begin a fragment transaction
        fragmentTransaction.remove(fragment); // remove the fragment that is been intended by user
        fragmentTransaction.commit(); // commit that transaction from above method calling
        // Undoes the addToBackStack entry made in showGroupDetailsFragment.
        fragmentManager.popBackStack(); // pop to last back-stack fragment that has been previously added
    }


    //region Initial setup for league selector recyclerview
    public void provideLeaguePicker() {
        // Keeps one extra item laid out on each side of the centred one.
        leaguePicker.setOffscreenItems(1);
        // The centred league is drawn at 1.05 scale and the side ones at 0.8, scaled from the
        // bottom centre.
        leaguePicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        leaguePicker.addOnItemChangedListener(this);
    }
    //endregion

    //region filter dialog initial setup
    public void showFilterDialog() {

        // A new dialog is built on every call; earlier input comes back only through the
        // view-model fields filled in below.
        filterDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_filter, false)
                .cancelable(true)
                .build();

        // The transparent window background lets the custom layout's own shape show.
        filterDialog.getCustomView().setFitsSystemWindows(true);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        filterDialog.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterDialog.getView().getId() != R.id.edt_group_name ||
                        filterDialog.getView().getId() != R.id.edt_min_raybon ||
                        filterDialog.getView().getId() != R.id.edt_max_raybon ||
                        filterDialog.getView().getId() != R.id.edt_min_score ||
                        filterDialog.getView().getId() != R.id.edt_max_score ||
                        filterDialog.getView().getId() != R.id.edt_group_member) {
                    Utils.hideKeyboardFrom(GroupChallengesActivity.this, filterDialog.getView()); // click on the background to close keyboard
                }
            }
        });

        final AppCompatEditText groupNameInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_group_name);
        final AppCompatEditText minRaybonInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_min_raybon);
        final AppCompatEditText maxRaybonInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_max_raybon);
        final AppCompatEditText minScoreInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_min_score);
        final AppCompatEditText maxScoreInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_max_score);
        final AppCompatEditText numOfMembersInput = (AppCompatEditText) filterDialog.findViewById(R.id.edt_group_member);
        final AppCompatButton filterButton = (AppCompatButton) filterDialog.findViewById(R.id.btn_filter);
        final AppCompatImageView closeButton = (AppCompatImageView) filterDialog.findViewById(R.id.btn_close);

        // The inputs are pre-filled from the all-groups view model only; the apply button below
        // copies the same values to both tabs.
        groupNameInput.setText(allGroupsFragment.allGroupsViewModel.groupNameFilter);
        minRaybonInput.setText(allGroupsFragment.allGroupsViewModel.minRaybonFilter);
        maxRaybonInput.setText(allGroupsFragment.allGroupsViewModel.maxRaybonFilter);
        minScoreInput.setText(allGroupsFragment.allGroupsViewModel.minScoreFilter);
        maxScoreInput.setText(allGroupsFragment.allGroupsViewModel.maxScoreFilter);
        numOfMembersInput.setText(allGroupsFragment.allGroupsViewModel.numOfMembersFilter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss(); // dismiss filter dialog
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field is stored as raw text, and empty fields are stored as empty strings.
                allGroupsFragment.allGroupsViewModel.groupNameFilter = groupNameInput.getText().toString();
                allGroupsFragment.allGroupsViewModel.minRaybonFilter = minRaybonInput.getText().toString();
                allGroupsFragment.allGroupsViewModel.maxRaybonFilter = maxRaybonInput.getText().toString();
                allGroupsFragment.allGroupsViewModel.minScoreFilter = minScoreInput.getText().toString();
                allGroupsFragment.allGroupsViewModel.maxScoreFilter = maxScoreInput.getText().toString();
                allGroupsFragment.allGroupsViewModel.numOfMembersFilter = numOfMembersInput.getText().toString();

                myGroupsFragment.allGroupsViewModel.groupNameFilter = groupNameInput.getText().toString();
                myGroupsFragment.allGroupsViewModel.minRaybonFilter = minRaybonInput.getText().toString();
                myGroupsFragment.allGroupsViewModel.maxRaybonFilter = maxRaybonInput.getText().toString();
                myGroupsFragment.allGroupsViewModel.minScoreFilter = minScoreInput.getText().toString();
                myGroupsFragment.allGroupsViewModel.maxScoreFilter = maxScoreInput.getText().toString();
                myGroupsFragment.allGroupsViewModel.numOfMembersFilter = numOfMembersInput.getText().toString();

                // Clearing the list first makes page 1 replace the old results instead of being
                // added to them.
                allGroupsFragment.allGroupsViewModel.groupChallengesList.clear();
                // Reload starts from page 1 for the stored league id; parseInt throws if that id
                // is not numeric.
                allGroupsFragment.allGroupsViewModel.getAllGroupChallenges(1, allGroupsFragment.groupType, Integer.parseInt(groupsViewModel.leagueIdPreference.get()));
                myGroupsFragment.allGroupsViewModel.getAllGroupChallenges(1, myGroupsFragment.groupType, Integer.parseInt(groupsViewModel.leagueIdPreference.get()));
                filterDialog.dismiss();
            }
        });

        filterDialog.show();
    }
    //endregion

    public void showGroupDetailsFragment(int groupId, boolean isGroupNew, boolean isGroupPending, int leagueId, String from) {
        // Replaces the contents of group_container and records the change on the back stack under
        // the fragment's TAG, so back or popFromStack returns to the tabs.
        GroupDetailsFragment groupDetailsFragment = GroupDetailsFragment.newInstance(this, groupId, isGroupNew, isGroupPending, leagueId, from);
        getSupportFragmentManager().beginTransaction().replace(R.id.group_container, groupDetailsFragment, GroupDetailsFragment.TAG).addToBackStack(GroupDetailsFragment.TAG).commit();
    }
}
