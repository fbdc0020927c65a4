/*
 * Shows one group's details inside PastGroupsActivity: the name, entry value, exit score, prize
 * strategy, flag image and member list. newInstance stores the arguments in fields and in a
 * Bundle, and onCreate restores them. onCreateView binds the views, gets three view models scoped
 * to this fragment and injects each one through the application's component. onViewCreated then
 * sets which buttons show from the head, member and origin flags, and observes the group details,
 * loading and error LiveData. The host activity supplies the logo list for the image and removes
 * this fragment on back; onDestroy disposes the details view model's subscription.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsFragment;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupMembersAdapter;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastGroupDetailsFragment extends Fragment {

    /**
     * PastGroupsActivity uses this value both as the fragment tag and as the back-stack entry name
     * when it shows this fragment.
     */
    public static String TAG = GroupDetailsFragment.class.getSimpleName();
    // Views
    @BindView(R.id.group_name)
    MTextView groupName;
    @BindView(R.id.img_group)
    CircleImageView groupImage;
    @BindView(R.id.tv_score_limit)
    MTextView limitScore;
    @BindView(R.id.tv_entry_raybon)
    MTextView entryRaybon;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.btn_join_group)
    MButton btnJoinGroup;
    @BindView(R.id.btn_invite)
    MTextView btnInvite;
    @BindView(R.id.btn_invite_link)
    MTextView btnInviteLink;
    @BindView(R.id.group_strategy)
    MTextView strategyType;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    // Var
    private View view;
    private Context context;
    private GroupMembersAdapter adapter;
    /**
     * Together with isMember and where, this decides in onViewCreated which of the join and invite
     * buttons stay visible.
     */
    private boolean isHead;
    private boolean isMember;
    private int leagueId;
    private int groupId;
    /**
     * Filled from the loaded details; only 0, 1 and 2 map to a label.
     */
    private int strategyTypeId;
    private MaterialDialog loadingDialog;
    private PastGroupsActivity pastGroupsActivity;
    private GroupDetailsViewModel groupDetailsViewModel;
    private GroupsViewModel groupsViewModel;
    private FriendsViewModel friendsViewModel;
    /**
     * Must not be null, since onViewCreated calls equals on it; the value "Past groups" hides both
     * invite buttons and suppresses the scores toast.
     */
    private String where;

    /**
     * A null emission is ignored. loadingDialog must exist before this runs, which is why
     * onViewCreated creates the dialog before attaching the observer.
     */
    private void attachLoadingObserver() {
        groupDetailsViewModel.isLoading.observe(this, isLoading -> {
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
     * Arguments are kept in fields and also in the arguments Bundle, so a fragment recreated by
     * the system reads them back in onCreate.
     */
    public static PastGroupDetailsFragment newInstance(Context context, int groupId, boolean isHead, boolean isMember, int leagueId, String where) {
        PastGroupDetailsFragment fragment = new PastGroupDetailsFragment();
        // The context is kept only in the field and is not written to the Bundle, so onCreate
        // falls back to getContext() after the system recreates the fragment.
        fragment.context = context;
        fragment.groupId = groupId;
        fragment.isHead = isHead;
        fragment.isMember = isMember;
        fragment.leagueId = leagueId;
        fragment.where = where;
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putBoolean("isHead", isHead);
        args.putBoolean("isMember", isMember);
        args.putInt("leagueId", leagueId);
        args.putString("where", where);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the field is null, so the host's context is used instead.
        if (context == null) context = getContext();
        Bundle args = getArguments();
        // Without arguments the fields keep their Java defaults (0, false, null); a null where
        // would later fail in onViewCreated.
        if (args != null) {
            groupId = args.getInt("groupId");
            isHead = args.getBoolean("isHead");
            isMember = args.getBoolean("isMember");
            leagueId = args.getInt("leagueId");
            where = args.getString("where");
        }
    }

    private void provideMembersAdapter() {
        adapter = new GroupMembersAdapter(context);
        // The members are shown in a vertical list that does not reverse.
        rvMembers.setHasFixedSize(true);
        rvMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMembers.setAdapter(adapter);
    }

    @OnClick({ R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // popFromStack removes this fragment and pops the back stack, returning to the
                // groups list.
                pastGroupsActivity.popFromStack(this);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_details, container, false);
        ButterKnife.bind(this, view);
        // For any language code other than "en", the back arrow is turned around.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }

        // The host must be a PastGroupsActivity; any other host makes this cast throw
        // ClassCastException.
        pastGroupsActivity = (PastGroupsActivity) getActivity();

        // The view models are scoped to this fragment. Each is injected right after it is
        // obtained, so fields such as balancePreference are set before onViewCreated reads them.
        groupDetailsViewModel = ViewModelProviders.of(this).get(GroupDetailsViewModel.class);
        ((App) pastGroupsActivity.getApplication()).getAppComponent().inject(groupDetailsViewModel);

        groupsViewModel = ViewModelProviders.of(this).get(GroupsViewModel.class);
        ((App) pastGroupsActivity.getApplication()).getAppComponent().inject(groupsViewModel);

        friendsViewModel = ViewModelProviders.of(this).get(FriendsViewModel.class);
        ((App) pastGroupsActivity.getApplication()).getAppComponent().inject(friendsViewModel);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clear RXjava thread
        if (groupDetailsViewModel.disposable != null) {
            groupDetailsViewModel.disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingDialog = Utils.loadingDialog(context);

        // Shows the stored balance from the injected preference.
        tvRaybon.setText(groupsViewModel.balancePreference.get());
        provideMembersAdapter();
        attachLoadingObserver();
        // Example: isHead false, isMember true, where "Past groups". The join button is hidden,
        // the invite link is kept here, and then the last block hides both the invite link and the
        // invite button.
        if (isHead || isMember) btnJoinGroup.setVisibility(View.GONE);
        if (!isMember) btnInviteLink.setVisibility(View.GONE);
        if (isHead) btnInvite.setVisibility(View.VISIBLE);
        if(where.equals("Past groups")) {
            btnInvite.setVisibility(View.GONE);
            btnInviteLink.setVisibility(View.GONE);
        }

        groupDetailsViewModel.getGroupDetails(groupId).observe(this, groupDetails -> {
            if (groupDetails != null) {
                groupName.setText(groupDetails.getName());
                entryRaybon.setText(String.valueOf(groupDetails.getEntry_value()));
                limitScore.setText(String.valueOf(groupDetails.getExit_score()));

                strategyTypeId = groupDetails.getWinner_price_strategy();
                // Any strategy value other than 0, 1 or 2 leaves the label as the layout set it.
                switch (strategyTypeId){
                    case 0:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_1));
                        break;
                    case 1:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_2));
                        break;
                    case 2:
                        strategyType.setText(context.getResources().getString(R.string.strategy_plan_3));
                        break;
                }

                // The group's flag is used as an index into the host's logos list, and the URL is
                // IMAGE_URL plus that entry. A flag outside the list throws
                // IndexOutOfBoundsException.
                Glide.with(context).load(ApiConstants.IMAGE_URL+pastGroupsActivity.logosList.get(groupDetails.getFlag())).into(groupImage);

                if (groupDetails.getMembers() != null) {
                    adapter.replaceWith(groupDetails.getMembers());
                    // Example: 3 members opened from another screen shows the "calculating scores"
                    // toast, while the same group opened from "Past groups" shows nothing.
                    if (groupDetails.getMembers().size() < 5 && !where.equals("Past groups"))
                        Utils.showToast(context, getString(R.string.calculating_scores));
                }
            }
        });

        groupDetailsViewModel.errorCode.observe(this, error -> {
            if (error != null) {
                // Only error code 504 gives feedback, a no-network toast; other codes are ignored.
                if (error == 504)
                    Utils.showToast(context,context.getResources().getString(R.string.no_net));
            }
        });
    }

}
