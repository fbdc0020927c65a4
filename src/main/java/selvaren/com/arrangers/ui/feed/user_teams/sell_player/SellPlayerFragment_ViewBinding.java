/*
 * Connects a SellPlayerFragment to the views of its inflated layout, and later takes those
 * connections apart again. The constructor looks up each view by resource id in the given source
 * view and stores it in a field on the fragment, casting it to the expected widget type. Fifteen
 * of the views also get a debouncing click listener, and every one of those listeners forwards to
 * the same target.onClick(v). The binder keeps its own reference to each clickable view so that
 * unbind() can remove those listeners. unbind() then clears the fragment's fields and the binder's
 * own references, and it may run only once per binder.
 */
package selvaren.com.arrangers.ui.feed.user_teams.sell_player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * One instance serves one fragment and one layout. The target field is the only state shared
 * between the constructor and unbind(), apart from the fifteen saved click views.
 */
public class SellPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and stays non-null until unbind() clears it. unbind() treats a
     * null value as a sign that the bindings were already released.
     */
    private SellPlayerFragment target;

    /**
     * These fields hold the views that were given click listeners, so that unbind() can detach
     * them. For btn_sell this field is the only reference, because the fragment has no field for
     * that view.
     */
    private View viewBtnBack;
    private View viewTvRaybon;
    private View viewLayoutCoach;
    private View viewLayoutGoalkeeper;
    private View viewLayoutDef1;
    private View viewLayoutDef2;
    private View viewLayoutDef3;
    private View viewLayoutDef4;
    private View viewLayoutMid1;
    private View viewLayoutMid2;
    private View viewLayoutMid3;
    private View viewLayoutMid4;
    private View viewLayoutStr1;
    private View viewLayoutStr2;
    private View viewBtnSell;

    /**
     * The source view must contain every id used below. Each lookup is a required one, so a
     * missing id throws an exception. The description string passed with the id is used in that
     * error message, which makes a mismatched layout easy to trace.
     */
    @UiThread
    public SellPlayerFragment_ViewBinding(final SellPlayerFragment target, View source) {
        this.target = target;

        // This local is reused for every clickable view. The uncast View is found first so that
        // the same reference can be cast into the fragment field, saved in this binder and given
        // the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        viewBtnBack = view;
        // In Butter Knife, DebouncingOnClickListener shares a single static enabled flag across
        // all its instances and turns it back on by posting to the main thread. A click on any of
        // these views therefore blocks clicks on all the others until that post runs, which stops
        // a double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards here with itself as the argument.
                // SellPlayerFragment.onClick must therefore tell the views apart, for example by
                // v.getId().
                target.onClick(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast in one call. It is used for
        // views that need no listener, so this binder keeps no reference to them.
        target.img_goal_keeper = Utils.findRequiredViewAsType(source, R.id.img_goal_keeper, "field 'img_goal_keeper'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
        // castView checks that the view has the expected type. If the layout declares a different
        // widget under this id, it throws with the field description instead of failing later with
        // a ClassCastException.
        target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
        viewTvRaybon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The goalkeeper's name and score are display-only text views, so the fragment gets a
        // field for each but no listener is set.
        target.goalkeeper_name = Utils.findRequiredViewAsType(source, R.id.goalkeeper_name, "field 'goalkeeper_name'", MTextView.class);
        target.goalkeeper_score = Utils.findRequiredViewAsType(source, R.id.goalkeeper_score, "field 'goalkeeper_score'", MTextView.class);
        // From here to the def4 fields, each position follows the same pattern of image, name and
        // score: coach, strikers 1 and 2, midfielders 1 to 4, then defenders 1 to 4. Adding a
        // position means adding its three lines here and the matching nulls in unbind().
        target.img_coach = Utils.findRequiredViewAsType(source, R.id.img_coach, "field 'img_coach'", CircleImageView.class);
        target.coach_name = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coach_name'", MTextView.class);
        target.coach_score = Utils.findRequiredViewAsType(source, R.id.coach_score, "field 'coach_score'", MTextView.class);
        target.striker1_image = Utils.findRequiredViewAsType(source, R.id.striker1_image, "field 'striker1_image'", CircleImageView.class);
        target.striker1_name = Utils.findRequiredViewAsType(source, R.id.striker1_name, "field 'striker1_name'", MTextView.class);
        target.striker1_score = Utils.findRequiredViewAsType(source, R.id.striker1_score, "field 'striker1_score'", MTextView.class);
        target.striker2_image = Utils.findRequiredViewAsType(source, R.id.striker2_image, "field 'striker2_image'", CircleImageView.class);
        target.striker2_name = Utils.findRequiredViewAsType(source, R.id.striker2_name, "field 'striker2_name'", MTextView.class);
        target.striker2_score = Utils.findRequiredViewAsType(source, R.id.striker2_score, "field 'striker2_score'", MTextView.class);
        target.mid1_image = Utils.findRequiredViewAsType(source, R.id.mid1_image, "field 'mid1_image'", CircleImageView.class);
        target.mid1_name = Utils.findRequiredViewAsType(source, R.id.mid1_name, "field 'mid1_name'", MTextView.class);
        target.mid1_score = Utils.findRequiredViewAsType(source, R.id.mid1_score, "field 'mid1_score'", MTextView.class);
        target.mid2_image = Utils.findRequiredViewAsType(source, R.id.mid2_image, "field 'mid2_image'", CircleImageView.class);
        target.mid2_name = Utils.findRequiredViewAsType(source, R.id.mid2_name, "field 'mid2_name'", MTextView.class);
        target.mid2_score = Utils.findRequiredViewAsType(source, R.id.mid2_score, "field 'mid2_score'", MTextView.class);
        target.mid3_image = Utils.findRequiredViewAsType(source, R.id.mid3_image, "field 'mid3_image'", CircleImageView.class);
        target.mid3_name = Utils.findRequiredViewAsType(source, R.id.mid3_name, "field 'mid3_name'", MTextView.class);
        target.mid3_score = Utils.findRequiredViewAsType(source, R.id.mid3_score, "field 'mid3_score'", MTextView.class);
        target.mid4_image = Utils.findRequiredViewAsType(source, R.id.mid4_image, "field 'mid4_image'", CircleImageView.class);
        target.mid4_name = Utils.findRequiredViewAsType(source, R.id.mid4_name, "field 'mid4_name'", MTextView.class);
        target.mid4_score = Utils.findRequiredViewAsType(source, R.id.mid4_score, "field 'mid4_score'", MTextView.class);
        target.def1_image = Utils.findRequiredViewAsType(source, R.id.def1_image, "field 'def1_image'", CircleImageView.class);
        target.def1_name = Utils.findRequiredViewAsType(source, R.id.def1_name, "field 'def1_name'", MTextView.class);
        target.def1_score = Utils.findRequiredViewAsType(source, R.id.def1_score, "field 'def1_score'", MTextView.class);
        target.def2_image = Utils.findRequiredViewAsType(source, R.id.def2_image, "field 'def2_image'", CircleImageView.class);
        target.def2_name = Utils.findRequiredViewAsType(source, R.id.def2_name, "field 'def2_name'", MTextView.class);
        target.def2_score = Utils.findRequiredViewAsType(source, R.id.def2_score, "field 'def2_score'", MTextView.class);
        target.def3_image = Utils.findRequiredViewAsType(source, R.id.def3_image, "field 'def3_image'", CircleImageView.class);
        target.def3_name = Utils.findRequiredViewAsType(source, R.id.def3_name, "field 'def3_name'", MTextView.class);
        target.def3_score = Utils.findRequiredViewAsType(source, R.id.def3_score, "field 'def3_score'", MTextView.class);
        target.def4_image = Utils.findRequiredViewAsType(source, R.id.def4_image, "field 'def4_image'", CircleImageView.class);
        target.def4_name = Utils.findRequiredViewAsType(source, R.id.def4_name, "field 'def4_name'", MTextView.class);
        target.def4_score = Utils.findRequiredViewAsType(source, R.id.def4_score, "field 'def4_score'", MTextView.class);
        // The position row layouts are the clickable parts of the team display. Each one is wired
        // like btn_back: it gets a fragment field, a saved reference here and a debounced
        // listener, so a tap anywhere in the row reaches onClick.
        view = Utils.findRequiredView(source, R.id.layout_coach, "field 'layout_coach' and method 'onClick'");
        target.layout_coach = Utils.castView(view, R.id.layout_coach, "field 'layout_coach'", LinearLayout.class);
        viewLayoutCoach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_goalkeeper, "field 'layout_goalkeeper' and method 'onClick'");
        target.layout_goalkeeper = Utils.castView(view, R.id.layout_goalkeeper, "field 'layout_goalkeeper'", LinearLayout.class);
        viewLayoutGoalkeeper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_def1, "field 'layout_def1' and method 'onClick'");
        target.layout_def1 = Utils.castView(view, R.id.layout_def1, "field 'layout_def1'", LinearLayout.class);
        viewLayoutDef1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_def2, "field 'layout_def2' and method 'onClick'");
        target.layout_def2 = Utils.castView(view, R.id.layout_def2, "field 'layout_def2'", LinearLayout.class);
        viewLayoutDef2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_def3, "field 'layout_def3' and method 'onClick'");
        target.layout_def3 = Utils.castView(view, R.id.layout_def3, "field 'layout_def3'", LinearLayout.class);
        viewLayoutDef3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_def4, "field 'layout_def4' and method 'onClick'");
        target.layout_def4 = Utils.castView(view, R.id.layout_def4, "field 'layout_def4'", LinearLayout.class);
        viewLayoutDef4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mid1, "field 'layout_mid1' and method 'onClick'");
        target.layout_mid1 = Utils.castView(view, R.id.layout_mid1, "field 'layout_mid1'", LinearLayout.class);
        viewLayoutMid1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mid2, "field 'layout_mid2' and method 'onClick'");
        target.layout_mid2 = Utils.castView(view, R.id.layout_mid2, "field 'layout_mid2'", LinearLayout.class);
        viewLayoutMid2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mid3, "field 'layout_mid3' and method 'onClick'");
        target.layout_mid3 = Utils.castView(view, R.id.layout_mid3, "field 'layout_mid3'", LinearLayout.class);
        viewLayoutMid3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mid4, "field 'layout_mid4' and method 'onClick'");
        target.layout_mid4 = Utils.castView(view, R.id.layout_mid4, "field 'layout_mid4'", LinearLayout.class);
        viewLayoutMid4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_str1, "field 'layout_str1' and method 'onClick'");
        target.layout_str1 = Utils.castView(view, R.id.layout_str1, "field 'layout_str1'", LinearLayout.class);
        viewLayoutStr1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_str2, "field 'layout_str2' and method 'onClick'");
        target.layout_str2 = Utils.castView(view, R.id.layout_str2, "field 'layout_str2'", LinearLayout.class);
        viewLayoutStr2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_sell is bound only for its click, and its description names just the method. The
        // fragment never receives a field for it, so after this point viewBtnSell is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.btn_sell, "method 'onClick'");
        viewBtnSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the fragment after this.target becomes null.
        SellPlayerFragment target = this.target;
        // A second call finds target already null and throws here. For example, the first unbind()
        // sets target to null, and a second call then throws IllegalStateException("Bindings
        // already cleared.") before it touches any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so even if a later step throws, a repeated
        // call is still rejected rather than running half again.
        this.target = null;

        // Nulling every fragment field drops the fragment's references to the view hierarchy, so
        // it can outlive its views without keeping them in memory. Fragment code that reads any of
        // these fields after unbind() will find null, so it must check for null or must not run
        // after this point.
        target.btnBack = null;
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
        // The row layouts are cleared along with the text and image fields. The click listeners
        // still attached to them are removed further down through this binder's own saved
        // references, not through these fields.
        target.layout_coach = null;
        target.layout_goalkeeper = null;
        target.layout_def1 = null;
        target.layout_def2 = null;
        target.layout_def3 = null;
        target.layout_def4 = null;
        target.layout_mid1 = null;
        target.layout_mid2 = null;
        target.layout_mid3 = null;
        target.layout_mid4 = null;
        target.layout_str1 = null;
        target.layout_str2 = null;

        // Each listener is removed before its reference is dropped, so a click still queued during
        // teardown no longer reaches onClick on a fragment whose fields are now null.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvRaybon.setOnClickListener(null);
        viewTvRaybon = null;
        viewLayoutCoach.setOnClickListener(null);
        viewLayoutCoach = null;
        viewLayoutGoalkeeper.setOnClickListener(null);
        viewLayoutGoalkeeper = null;
        viewLayoutDef1.setOnClickListener(null);
        viewLayoutDef1 = null;
        viewLayoutDef2.setOnClickListener(null);
        viewLayoutDef2 = null;
        viewLayoutDef3.setOnClickListener(null);
        viewLayoutDef3 = null;
        viewLayoutDef4.setOnClickListener(null);
        viewLayoutDef4 = null;
        viewLayoutMid1.setOnClickListener(null);
        viewLayoutMid1 = null;
        viewLayoutMid2.setOnClickListener(null);
        viewLayoutMid2 = null;
        viewLayoutMid3.setOnClickListener(null);
        viewLayoutMid3 = null;
        viewLayoutMid4.setOnClickListener(null);
        viewLayoutMid4 = null;
        viewLayoutStr1.setOnClickListener(null);
        viewLayoutStr1 = null;
        viewLayoutStr2.setOnClickListener(null);
        viewLayoutStr2 = null;
        // btn_sell is handled last and only through viewBtnSell, because the fragment never held
        // this view. After this line, neither the binder nor the fragment refers to any view that
        // the constructor bound.
        viewBtnSell.setOnClickListener(null);
        viewBtnSell = null;
    }
}
