/*
 * Binds the fragment's views and its back-button click, and later clears them. The constructor
 * finds each required view by id in the inflated source, casts it and assigns it to the matching
 * fragment field. It sends back-button clicks to the fragment's onClick through a debouncing
 * listener. unbind clears the fields and removes that listener, and can run only once.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.past_groups;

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

public class PastGroupDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind; null means the bindings are already cleared.
     */
    private PastGroupDetailsFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View btnBackView;

    @UiThread
    public PastGroupDetailsFragment_ViewBinding(final PastGroupDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the message string
        // names the field for that error.
        target.groupName = Utils.findRequiredViewAsType(source,  R.id.group_name, "field 'groupName'", MTextView.class);
        target.groupImage = Utils.findRequiredViewAsType(source,  R.id.img_group, "field 'groupImage'", CircleImageView.class);
        target.limitScore = Utils.findRequiredViewAsType(source,  R.id.tv_score_limit, "field 'limitScore'", MTextView.class);
        target.entryRaybon = Utils.findRequiredViewAsType(source,  R.id.tv_entry_raybon, "field 'entryRaybon'", MTextView.class);
        target.rvMembers = Utils.findRequiredViewAsType(source,  R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        target.btnJoinGroup = Utils.findRequiredViewAsType(source,  R.id.btn_join_group, "field 'btnJoinGroup'", MButton.class);
        target.btnInvite = Utils.findRequiredViewAsType(source,  R.id.btn_invite, "field 'btnInvite'", MTextView.class);
        target.btnInviteLink = Utils.findRequiredViewAsType(source,  R.id.btn_invite_link, "field 'btnInviteLink'", MTextView.class);
        target.strategyType = Utils.findRequiredViewAsType(source,  R.id.group_strategy, "field 'strategyType'", MTextView.class);
        target.tvRaybon = Utils.findRequiredViewAsType(source,  R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        // Found without a type first because the same view serves as the bound field and as the
        // click source.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        btnBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so onClick is not fired twice for
        // one quick double tap.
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
        PastGroupDetailsFragment target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
        target.groupImage = null;
        target.limitScore = null;
        target.entryRaybon = null;
        target.rvMembers = null;
        target.btnJoinGroup = null;
        target.btnInvite = null;
        target.btnInviteLink = null;
        target.strategyType = null;
        target.tvRaybon = null;
        target.btnBack = null;

        // Removes the listener so the view no longer holds a reference to the fragment.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
