/*
 * Looks up the views TeamDetailsActivity needs in a given view tree through ButterKnife's Utils
 * and stores them in the activity's fields. It also attaches a click listener to 32 of them, each
 * of which forwards to the activity's single onClick method. Construction does all of this binding
 * in one pass. unbind reverses it: it clears the activity's 47 view fields, detaches every
 * listener and drops this object's own view references. The view fields held here exist so unbind
 * can reach each view it gave a listener, including four views that have no field on the activity.
 * The call order is fixed: bind once, unbind once, and a second unbind fails.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled and whose onClick receives every click. unbind sets it
     * to null and then treats that null as the marker that unbinding has already happened.
     */
    private TeamDetailsActivity target;

    /**
     * Each of these 32 fields keeps one view that got a click listener in the constructor, so
     * unbind can detach it later. Each name is written by exactly one assignment in the
     * constructor and released by exactly one pair of lines in unbind.
     */
    private View view2131362121;
    private View view2131362574;
    private View view2131362076;
    private View view2131362113;
    private View view2131361928;
    private View view2131362451;
    private View view2131362454;
    private View view2131362458;
    private View view2131362461;
    private View view2131362251;
    private View view2131362254;
    private View view2131362258;
    private View view2131362261;
    private View view2131362265;
    private View view2131362268;
    private View view2131362272;
    private View view2131362275;
    private View view2131361956;
    private View view2131361959;
    private View view2131361963;
    private View view2131361966;
    private View view2131361970;
    private View view2131361973;
    private View view2131361977;
    private View view2131361980;
    private View view2131361901;
    private View view2131361845;
    private View view2131361918;
    private View view2131361853;
    private View view2131361869;
    private View view2131361858;
    private View view2131361895;

    @UiThread
    public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does the binding in a single pass over source. Each required view is found by id and, where
     * the activity has a field for it, cast to that field's type. Clickable views also get a
     * listener that forwards to target.onClick. Views are searched beneath source, so any root
     * containing these ids works. Display-only views use findRequiredViewAsType, which finds and
     * casts in one call.
     */
    @UiThread
    public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity target, View source) {
        // Stored before any lookup so that unbind has the activity to clear. target is final in
        // the signature because every anonymous listener below captures it.
        this.target = target;

        // One local is reused for every clickable view. It must be copied into its own field
        // before the next lookup overwrites it, or unbind could not reach that view again.
        View view;
        // findRequiredView throws when source holds no view with this id. The description text
        // only feeds that error message, naming both the field and the method the view was meant
        // for.
        view = Utils.findRequiredView(source, R.id.img_goal_keeper, "field 'img_goal_keeper' and method 'onClick'");
        // castView checks the found view against CircleImageView and throws, with the same id and
        // field text, if the layout declares another type. A layout edit that changes the type
        // therefore fails here, at bind time.
        target.img_goal_keeper = Utils.castView(view, R.id.img_goal_keeper, "field 'img_goal_keeper'", CircleImageView.class);
        // Kept so unbind can call setOnClickListener(null) on exactly this view.
        view2131362121 = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A click clears the flag and posts its reset to the main thread, so a second
        // tap handled before that reset is dropped. For example, two taps in the same frame, even
        // on two different views bound here, reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the view that was tapped, which is all onClick receives to tell these 32
                // sources apart.
                target.onClick(clickedView);
            }
        });
        // tvRaybon follows the same pattern as the goalkeeper image: it is found, cast to
        // MTextView, remembered, then made to forward clicks. Setting a click listener also makes
        // an Android view clickable, so these text views respond to taps without needing a layout
        // attribute.
        view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
        target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        view2131362574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.goalkeeper_name, "field 'goalkeeper_name' and method 'onClick'");
        target.goalkeeper_name = Utils.castView(view, R.id.goalkeeper_name, "field 'goalkeeper_name'", MTextView.class);
        view2131362076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Score views are bound to activity fields but get no listener and no field here, so
        // unbind only nulls them on the activity.
        target.goalkeeper_score = Utils.findRequiredViewAsType(source, R.id.goalkeeper_score, "field 'goalkeeper_score'", MTextView.class);
        // The coach group repeats the goalkeeper pattern: the image and the name are clickable and
        // forward to onClick, while the score is display only.
        view = Utils.findRequiredView(source, R.id.img_coach, "field 'img_coach' and method 'onClick'");
        target.img_coach = Utils.castView(view, R.id.img_coach, "field 'img_coach'", CircleImageView.class);
        view2131362113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.coach_name, "field 'coach_name' and method 'onClick'");
        target.coach_name = Utils.castView(view, R.id.coach_name, "field 'coach_name'", MTextView.class);
        view2131361928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.coach_score = Utils.findRequiredViewAsType(source, R.id.coach_score, "field 'coach_score'", MTextView.class);
        // striker1 and striker2, then mid1 to mid4 and def1 to def4, each repeat that same
        // three-view pattern. Changing one group means keeping its activity fields, its listener
        // fields and its lines in unbind in step.
        view = Utils.findRequiredView(source, R.id.striker1_image, "field 'striker1_image' and method 'onClick'");
        target.striker1_image = Utils.castView(view, R.id.striker1_image, "field 'striker1_image'", CircleImageView.class);
        view2131362451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.striker1_name, "field 'striker1_name' and method 'onClick'");
        target.striker1_name = Utils.castView(view, R.id.striker1_name, "field 'striker1_name'", MTextView.class);
        view2131362454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.striker1_score = Utils.findRequiredViewAsType(source, R.id.striker1_score, "field 'striker1_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.striker2_image, "field 'striker2_image' and method 'onClick'");
        target.striker2_image = Utils.castView(view, R.id.striker2_image, "field 'striker2_image'", CircleImageView.class);
        view2131362458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.striker2_name, "field 'striker2_name' and method 'onClick'");
        target.striker2_name = Utils.castView(view, R.id.striker2_name, "field 'striker2_name'", MTextView.class);
        view2131362461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.striker2_score = Utils.findRequiredViewAsType(source, R.id.striker2_score, "field 'striker2_score'", MTextView.class);
        // The mid groups run from 1 to 4. Every one of their twelve ids must exist in the layout,
        // because a missing one throws during binding.
        view = Utils.findRequiredView(source, R.id.mid1_image, "field 'mid1_image' and method 'onClick'");
        target.mid1_image = Utils.castView(view, R.id.mid1_image, "field 'mid1_image'", CircleImageView.class);
        view2131362251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid1_name, "field 'mid1_name' and method 'onClick'");
        target.mid1_name = Utils.castView(view, R.id.mid1_name, "field 'mid1_name'", MTextView.class);
        view2131362254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mid1_score = Utils.findRequiredViewAsType(source, R.id.mid1_score, "field 'mid1_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.mid2_image, "field 'mid2_image' and method 'onClick'");
        target.mid2_image = Utils.castView(view, R.id.mid2_image, "field 'mid2_image'", CircleImageView.class);
        view2131362258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid2_name, "field 'mid2_name' and method 'onClick'");
        target.mid2_name = Utils.castView(view, R.id.mid2_name, "field 'mid2_name'", MTextView.class);
        view2131362261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mid2_score = Utils.findRequiredViewAsType(source, R.id.mid2_score, "field 'mid2_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.mid3_image, "field 'mid3_image' and method 'onClick'");
        target.mid3_image = Utils.castView(view, R.id.mid3_image, "field 'mid3_image'", CircleImageView.class);
        view2131362265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid3_name, "field 'mid3_name' and method 'onClick'");
        target.mid3_name = Utils.castView(view, R.id.mid3_name, "field 'mid3_name'", MTextView.class);
        view2131362268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mid3_score = Utils.findRequiredViewAsType(source, R.id.mid3_score, "field 'mid3_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.mid4_image, "field 'mid4_image' and method 'onClick'");
        target.mid4_image = Utils.castView(view, R.id.mid4_image, "field 'mid4_image'", CircleImageView.class);
        view2131362272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid4_name, "field 'mid4_name' and method 'onClick'");
        target.mid4_name = Utils.castView(view, R.id.mid4_name, "field 'mid4_name'", MTextView.class);
        view2131362275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mid4_score = Utils.findRequiredViewAsType(source, R.id.mid4_score, "field 'mid4_score'", MTextView.class);
        // The def image and name views use the same listener pattern. unbind releases their
        // listener fields in the same order they are bound here, so the two lists can be compared
        // line by line.
        view = Utils.findRequiredView(source, R.id.def1_image, "field 'def1_image' and method 'onClick'");
        target.def1_image = Utils.castView(view, R.id.def1_image, "field 'def1_image'", CircleImageView.class);
        view2131361956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.def1_name, "field 'def1_name' and method 'onClick'");
        target.def1_name = Utils.castView(view, R.id.def1_name, "field 'def1_name'", MTextView.class);
        view2131361959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.def1_score = Utils.findRequiredViewAsType(source, R.id.def1_score, "field 'def1_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.def2_image, "field 'def2_image' and method 'onClick'");
        target.def2_image = Utils.castView(view, R.id.def2_image, "field 'def2_image'", CircleImageView.class);
        view2131361963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.def2_name, "field 'def2_name' and method 'onClick'");
        target.def2_name = Utils.castView(view, R.id.def2_name, "field 'def2_name'", MTextView.class);
        view2131361966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.def2_score = Utils.findRequiredViewAsType(source, R.id.def2_score, "field 'def2_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.def3_image, "field 'def3_image' and method 'onClick'");
        target.def3_image = Utils.castView(view, R.id.def3_image, "field 'def3_image'", CircleImageView.class);
        view2131361970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.def3_name, "field 'def3_name' and method 'onClick'");
        target.def3_name = Utils.castView(view, R.id.def3_name, "field 'def3_name'", MTextView.class);
        view2131361973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.def3_score = Utils.findRequiredViewAsType(source, R.id.def3_score, "field 'def3_score'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.def4_image, "field 'def4_image' and method 'onClick'");
        target.def4_image = Utils.castView(view, R.id.def4_image, "field 'def4_image'", CircleImageView.class);
        view2131361977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.def4_name, "field 'def4_name' and method 'onClick'");
        target.def4_name = Utils.castView(view, R.id.def4_name, "field 'def4_name'", MTextView.class);
        view2131361980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.def4_score = Utils.findRequiredViewAsType(source, R.id.def4_score, "field 'def4_score'", MTextView.class);
        // These five views are display only: they are bound by type and get no listener from this
        // binding, so a tap on them does not reach onClick through it.
        target.teamColor = Utils.findRequiredViewAsType(source, R.id.team_color, "field 'teamColor'", AppCompatImageView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", MTextView.class);
        target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", MTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'tvScore'", MTextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'tvRank'", MTextView.class);
        // btn_switch_player and btnActivate are both kept as MTextView fields and also made
        // clickable. The activity can therefore reach them through its fields and also receive
        // their taps.
        view = Utils.findRequiredView(source, R.id.btn_switch_player, "field 'btn_switch_player' and method 'onClick'");
        target.btn_switch_player = Utils.castView(view, R.id.btn_switch_player, "field 'btn_switch_player'", MTextView.class);
        view2131361901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onClick'");
        target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", MTextView.class);
        view2131361845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // layout_checkbox is only bound, with no listener. The click listener goes on the separate
        // checkbox view below.
        target.layout_checkbox = Utils.findRequiredViewAsType(source, R.id.layout_checkbox, "field 'layout_checkbox'", LinearLayout.class);
        // The checkbox gets a plain click listener rather than a checked-change one, so it reports
        // taps, not programmatic setChecked calls. In a CompoundButton, performClick toggles the
        // check state before the listener runs, so onClick already sees the new state.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        view2131361918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // exchange_layout is bound for the activity's own use and gets no listener here.
        target.exchange_layout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'exchange_layout'", RelativeLayout.class);
        // These four buttons have no field on the activity: the description names only the method,
        // and the view is kept only in its listener field so unbind can detach it. They must still
        // exist in the layout, because findRequiredView throws otherwise.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        view2131361853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
        view2131361869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
        view2131361858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // btn_sell_player is the last view bound. Any binding added after it needs a matching
        // release at the end of unbind, or its listener stays attached.
        view = Utils.findRequiredView(source, R.id.btn_sell_player, "method 'onClick'");
        view2131361895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so that the field can be cleared first while the nulling below
        // still reaches the activity.
        TeamDetailsActivity target = this.target;
        // A null target means unbind has already run, because the constructor always sets it.
        // Throwing here makes a double unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so that if a later step throws, this binding no
        // longer holds the activity and a retry reports it as already cleared.
        this.target = null;

        // Nulls all 47 view fields the constructor filled, in the same order, so the activity
        // stops referencing the bound views. The four buttons without activity fields, and the
        // listener fields, are handled further down.
        target.img_goal_keeper = null;
        target.tvRaybon = null;
        target.goalkeeper_name = null;
        target.goalkeeper_score = null;
        target.img_coach = null;
        target.coach_name = null;
        target.coach_score = null;
        target.striker1_image = null;
        target.striker1_name = null;
        target.striker1_score = null;
        target.striker2_image = null;
        target.striker2_name = null;
        target.striker2_score = null;
        target.mid1_image = null;
        target.mid1_name = null;
        target.mid1_score = null;
        target.mid2_image = null;
        target.mid2_name = null;
        target.mid2_score = null;
        target.mid3_image = null;
        target.mid3_name = null;
        target.mid3_score = null;
        target.mid4_image = null;
        target.mid4_name = null;
        target.mid4_score = null;
        target.def1_image = null;
        target.def1_name = null;
        target.def1_score = null;
        target.def2_image = null;
        target.def2_name = null;
        target.def2_score = null;
        target.def3_image = null;
        target.def3_name = null;
        target.def3_score = null;
        target.def4_image = null;
        target.def4_name = null;
        target.def4_score = null;
        target.teamColor = null;
        target.teamName = null;
        target.leagueName = null;
        target.tvScore = null;
        target.tvRank = null;
        target.btn_switch_player = null;
        target.btnActivate = null;
        target.layout_checkbox = null;
        target.checkbox = null;
        target.exchange_layout = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captured target. Nulling the field then drops this object's own reference to the view.
        // The 32 pairs match the 32 listener assignments in the constructor one for one.
        view2131362121.setOnClickListener(null);
        view2131362121 = null;
        view2131362574.setOnClickListener(null);
        view2131362574 = null;
        view2131362076.setOnClickListener(null);
        view2131362076 = null;
        view2131362113.setOnClickListener(null);
        view2131362113 = null;
        view2131361928.setOnClickListener(null);
        view2131361928 = null;
        view2131362451.setOnClickListener(null);
        view2131362451 = null;
        view2131362454.setOnClickListener(null);
        view2131362454 = null;
        view2131362458.setOnClickListener(null);
        view2131362458 = null;
        view2131362461.setOnClickListener(null);
        view2131362461 = null;
        view2131362251.setOnClickListener(null);
        view2131362251 = null;
        view2131362254.setOnClickListener(null);
        view2131362254 = null;
        view2131362258.setOnClickListener(null);
        view2131362258 = null;
        view2131362261.setOnClickListener(null);
        view2131362261 = null;
        view2131362265.setOnClickListener(null);
        view2131362265 = null;
        view2131362268.setOnClickListener(null);
        view2131362268 = null;
        view2131362272.setOnClickListener(null);
        view2131362272 = null;
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
        view2131361956.setOnClickListener(null);
        view2131361956 = null;
        view2131361959.setOnClickListener(null);
        view2131361959 = null;
        view2131361963.setOnClickListener(null);
        view2131361963 = null;
        view2131361966.setOnClickListener(null);
        view2131361966 = null;
        view2131361970.setOnClickListener(null);
        view2131361970 = null;
        view2131361973.setOnClickListener(null);
        view2131361973 = null;
        view2131361977.setOnClickListener(null);
        view2131361977 = null;
        view2131361980.setOnClickListener(null);
        view2131361980 = null;
        view2131361901.setOnClickListener(null);
        view2131361901 = null;
        view2131361845.setOnClickListener(null);
        view2131361845 = null;
        view2131361918.setOnClickListener(null);
        view2131361918 = null;
        view2131361853.setOnClickListener(null);
        view2131361853 = null;
        view2131361869.setOnClickListener(null);
        view2131361869 = null;
        view2131361858.setOnClickListener(null);
        view2131361858 = null;
        // This final release matches btn_sell_player. After it, this binding holds neither the
        // activity nor any view, and only a new binding can reattach listeners.
        view2131361895.setOnClickListener(null);
        view2131361895 = null;
    }
}
