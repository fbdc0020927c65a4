/*
 * Butter Knife binding that finds GroupDetailsFragment's views in the source view and stores them
 * in the fragment's fields. It attaches debouncing listeners to four of them. The constructor does
 * all the binding. unbind reverses it once: it nulls the fragment's fields, then detaches the
 * listeners through this binding's own copies of the four clickable views.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MButton;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Binds GroupDetailsFragment's views and routes the back, invite, invite-link and join clicks to
 * its onClick. Every lookup is required, so a layout missing any of these ids throws when bind
 * runs.
 */
public class GroupDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private GroupDetailsFragment target;

    /**
     * Kept apart from target.btnInviteLink so unbind can still clear the listener after the
     * fragment's field is nulled.
     */
    private View btnInviteLinkView;

    /**
     * Same role as btnInviteLinkView, for the invite button.
     */
    private View btnInviteView;

    /**
     * Same role as btnInviteLinkView, for the join button.
     */
    private View btnJoinGroupView;

    /**
     * Same role as btnInviteLinkView, for the back button.
     */
    private View btnBackView;

    @UiThread
    public GroupDetailsFragment_ViewBinding(final GroupDetailsFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It is found as a plain View first and then cast, so an
        // error names both the field and the onClick method.
        View view;
        // Views without click handling are found and cast in one step; the clickable ones below
        // split this into find and cast.
        target.groupImage = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'groupImage'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", MTextView.class);
        target.tvRaybon = Utils.findRequiredViewAsType(source, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite_link, "field 'btnInviteLink' and method 'onClick'");
        target.btnInviteLink = Utils.castView(view, R.id.btn_invite_link, "field 'btnInviteLink'", MTextView.class);
        btnInviteLinkView = view;
        // DebouncingOnClickListener drops further clicks until its reset has been posted on the
        // main thread, so a fast double tap yields a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so one handler serves all four buttons and must
                // tell them apart from that view.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", MTextView.class);
        btnInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.entryRaybon = Utils.findRequiredViewAsType(source, R.id.tv_entry_raybon, "field 'entryRaybon'", MTextView.class);
        target.limitScore = Utils.findRequiredViewAsType(source, R.id.tv_score_limit, "field 'limitScore'", MTextView.class);
        target.strategyType = Utils.findRequiredViewAsType(source, R.id.group_strategy, "field 'strategyType'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_join_group, "field 'btnJoinGroup' and method 'onClick'");
        target.btnJoinGroup = Utils.castView(view, R.id.btn_join_group, "field 'btnJoinGroup'", MButton.class);
        btnJoinGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the fragment even if a later step fails.
        this.target = null;

        // Dropping the view references keeps the fragment from holding the old view hierarchy
        // after unbind.
        target.groupImage = null;
        target.groupName = null;
        target.tvRaybon = null;
        target.rvMembers = null;
        target.btnInviteLink = null;
        target.btnInvite = null;
        target.entryRaybon = null;
        target.limitScore = null;
        target.strategyType = null;
        target.btnJoinGroup = null;
        target.btnBack = null;

        // Each listener captures the fragment, so it is removed before this binding forgets the
        // view.
        btnInviteLinkView.setOnClickListener(null);
        btnInviteLinkView = null;
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
        btnJoinGroupView.setOnClickListener(null);
        btnJoinGroupView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
