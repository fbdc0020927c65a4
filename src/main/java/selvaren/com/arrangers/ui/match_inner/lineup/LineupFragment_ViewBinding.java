/*
 * Copies view references from an inflated lineup layout into the fields of a LineupFragment, and
 * later clears them. The constructor looks up twenty-four views for each of two sides, marked by
 * the suffixes _a and _b. Each side has a CircleImageView and an MTextView for the goalkeeper, the
 * coach, two strikers, four midfielders and four defenders. unbind may be called once after
 * construction; it drops the fragment reference and sets all forty-eight fields back to null, so
 * the fragment no longer holds the views once they are released.
 */
package selvaren.com.arrangers.ui.match_inner.lineup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the fragment gets this object back and calls
 * unbind on it when the views go away.
 */
public class LineupFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set in the constructor and set to null in
     * unbind, which is how a second unbind call is detected.
     */
    private LineupFragment target;

    /**
     * Must run on the UI thread because it reads the view hierarchy; source is the root view that
     * contains every id looked up below.
     */
    @UiThread
    public LineupFragment_ViewBinding(LineupFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. If the id
        // is missing or the view has another type, ButterKnife throws an exception whose message
        // names the quoted field, so a layout lacking any one of these ids fails here rather than
        // later with a null field.
        target.img_goal_keeper_a = Utils.findRequiredViewAsType(source, R.id.img_goal_keeper_a, "field 'img_goal_keeper_a'", CircleImageView.class);
        target.goalkeeper_name_a = Utils.findRequiredViewAsType(source, R.id.goalkeeper_name_a, "field 'goalkeeper_name_a'", MTextView.class);
        target.img_coach_a = Utils.findRequiredViewAsType(source, R.id.img_coach_a, "field 'img_coach_a'", CircleImageView.class);
        target.coach_name_a = Utils.findRequiredViewAsType(source, R.id.coach_name_a, "field 'coach_name_a'", MTextView.class);
        target.striker1_image_a = Utils.findRequiredViewAsType(source, R.id.striker1_image_a, "field 'striker1_image_a'", CircleImageView.class);
        target.striker1_name_a = Utils.findRequiredViewAsType(source, R.id.striker1_name_a, "field 'striker1_name_a'", MTextView.class);
        target.striker2_image_a = Utils.findRequiredViewAsType(source, R.id.striker2_image_a, "field 'striker2_image_a'", CircleImageView.class);
        target.striker2_name_a = Utils.findRequiredViewAsType(source, R.id.striker2_name_a, "field 'striker2_name_a'", MTextView.class);
        target.mid1_image_a = Utils.findRequiredViewAsType(source, R.id.mid1_image_a, "field 'mid1_image_a'", CircleImageView.class);
        target.mid1_name_a = Utils.findRequiredViewAsType(source, R.id.mid1_name_a, "field 'mid1_name_a'", MTextView.class);
        target.mid2_image_a = Utils.findRequiredViewAsType(source, R.id.mid2_image_a, "field 'mid2_image_a'", CircleImageView.class);
        target.mid2_name_a = Utils.findRequiredViewAsType(source, R.id.mid2_name_a, "field 'mid2_name_a'", MTextView.class);
        target.mid3_image_a = Utils.findRequiredViewAsType(source, R.id.mid3_image_a, "field 'mid3_image_a'", CircleImageView.class);
        target.mid3_name_a = Utils.findRequiredViewAsType(source, R.id.mid3_name_a, "field 'mid3_name_a'", MTextView.class);
        target.mid4_image_a = Utils.findRequiredViewAsType(source, R.id.mid4_image_a, "field 'mid4_image_a'", CircleImageView.class);
        target.mid4_name_a = Utils.findRequiredViewAsType(source, R.id.mid4_name_a, "field 'mid4_name_a'", MTextView.class);
        target.def1_image_a = Utils.findRequiredViewAsType(source, R.id.def1_image_a, "field 'def1_image_a'", CircleImageView.class);
        target.def1_name_a = Utils.findRequiredViewAsType(source, R.id.def1_name_a, "field 'def1_name_a'", MTextView.class);
        target.def2_image_a = Utils.findRequiredViewAsType(source, R.id.def2_image_a, "field 'def2_image_a'", CircleImageView.class);
        target.def2_name_a = Utils.findRequiredViewAsType(source, R.id.def2_name_a, "field 'def2_name_a'", MTextView.class);
        target.def3_image_a = Utils.findRequiredViewAsType(source, R.id.def3_image_a, "field 'def3_image_a'", CircleImageView.class);
        target.def3_name_a = Utils.findRequiredViewAsType(source, R.id.def3_name_a, "field 'def3_name_a'", MTextView.class);
        target.def4_image_a = Utils.findRequiredViewAsType(source, R.id.def4_image_a, "field 'def4_image_a'", CircleImageView.class);
        target.def4_name_a = Utils.findRequiredViewAsType(source, R.id.def4_name_a, "field 'def4_name_a'", MTextView.class);

        // The same twelve roles are bound again with the _b ids, so the layout must hold both
        // sides in full; the two blocks differ only in the suffix.
        target.img_goal_keeper_b = Utils.findRequiredViewAsType(source, R.id.img_goal_keeper_b, "field 'img_goal_keeper_b'", CircleImageView.class);
        target.goalkeeper_name_b = Utils.findRequiredViewAsType(source, R.id.goalkeeper_name_b, "field 'goalkeeper_name_b'", MTextView.class);
        target.img_coach_b = Utils.findRequiredViewAsType(source, R.id.img_coach_b, "field 'img_coach_b'", CircleImageView.class);
        target.coach_name_b = Utils.findRequiredViewAsType(source, R.id.coach_name_b, "field 'coach_name_b'", MTextView.class);
        target.striker1_image_b = Utils.findRequiredViewAsType(source, R.id.striker1_image_b, "field 'striker1_image_b'", CircleImageView.class);
        target.striker1_name_b = Utils.findRequiredViewAsType(source, R.id.striker1_name_b, "field 'striker1_name_b'", MTextView.class);
        target.striker2_image_b = Utils.findRequiredViewAsType(source, R.id.striker2_image_b, "field 'striker2_image_b'", CircleImageView.class);
        target.striker2_name_b = Utils.findRequiredViewAsType(source, R.id.striker2_name_b, "field 'striker2_name_b'", MTextView.class);
        target.mid1_image_b = Utils.findRequiredViewAsType(source, R.id.mid1_image_b, "field 'mid1_image_b'", CircleImageView.class);
        target.mid1_name_b = Utils.findRequiredViewAsType(source, R.id.mid1_name_b, "field 'mid1_name_b'", MTextView.class);
        target.mid2_image_b = Utils.findRequiredViewAsType(source, R.id.mid2_image_b, "field 'mid2_image_b'", CircleImageView.class);
        target.mid2_name_b = Utils.findRequiredViewAsType(source, R.id.mid2_name_b, "field 'mid2_name_b'", MTextView.class);
        target.mid3_image_b = Utils.findRequiredViewAsType(source, R.id.mid3_image_b, "field 'mid3_image_b'", CircleImageView.class);
        target.mid3_name_b = Utils.findRequiredViewAsType(source, R.id.mid3_name_b, "field 'mid3_name_b'", MTextView.class);
        target.mid4_image_b = Utils.findRequiredViewAsType(source, R.id.mid4_image_b, "field 'mid4_image_b'", CircleImageView.class);
        target.mid4_name_b = Utils.findRequiredViewAsType(source, R.id.mid4_name_b, "field 'mid4_name_b'", MTextView.class);
        target.def1_image_b = Utils.findRequiredViewAsType(source, R.id.def1_image_b, "field 'def1_image_b'", CircleImageView.class);
        target.def1_name_b = Utils.findRequiredViewAsType(source, R.id.def1_name_b, "field 'def1_name_b'", MTextView.class);
        target.def2_image_b = Utils.findRequiredViewAsType(source, R.id.def2_image_b, "field 'def2_image_b'", CircleImageView.class);
        target.def2_name_b = Utils.findRequiredViewAsType(source, R.id.def2_name_b, "field 'def2_name_b'", MTextView.class);
        target.def3_image_b = Utils.findRequiredViewAsType(source, R.id.def3_image_b, "field 'def3_image_b'", CircleImageView.class);
        target.def3_name_b = Utils.findRequiredViewAsType(source, R.id.def3_name_b, "field 'def3_name_b'", MTextView.class);
        target.def4_image_b = Utils.findRequiredViewAsType(source, R.id.def4_image_b, "field 'def4_image_b'", CircleImageView.class);
        target.def4_name_b = Utils.findRequiredViewAsType(source, R.id.def4_name_b, "field 'def4_name_b'", MTextView.class);

    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so the fields
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied to a local before the field is cleared, so the views below can
        // still be reached after this.target is null.
        LineupFragment target = this.target;
        // A second call finds the reference already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected while the fragment object lives on. Code
        // that touches these fields after unbind sees null rather than a detached view.
        target.img_goal_keeper_a = null;
        target.goalkeeper_name_a = null;
        target.img_coach_a = null;
        target.coach_name_a = null;
        target.striker1_image_a = null;
        target.striker1_name_a = null;
        target.striker2_image_a = null;
        target.striker2_name_a = null;
        target.mid1_image_a = null;
        target.mid1_name_a = null;
        target.mid2_image_a = null;
        target.mid2_name_a = null;
        target.mid3_image_a = null;
        target.mid3_name_a = null;
        target.mid4_image_a = null;
        target.mid4_name_a = null;
        target.def1_image_a = null;
        target.def1_name_a = null;
        target.def2_image_a = null;
        target.def2_name_a = null;
        target.def3_image_a = null;
        target.def3_name_a = null;
        target.def4_image_a = null;
        target.def4_name_a = null;

        // Side b is cleared exactly like side a; a field added to the constructor must be added to
        // both lists to keep them matched.
        target.img_goal_keeper_b = null;
        target.goalkeeper_name_b = null;
        target.img_coach_b = null;
        target.coach_name_b = null;
        target.striker1_image_b = null;
        target.striker1_name_b = null;
        target.striker2_image_b = null;
        target.striker2_name_b = null;
        target.mid1_image_b = null;
        target.mid1_name_b = null;
        target.mid2_image_b = null;
        target.mid2_name_b = null;
        target.mid3_image_b = null;
        target.mid3_name_b = null;
        target.mid4_image_b = null;
        target.mid4_name_b = null;
        target.def1_image_b = null;
        target.def1_name_b = null;
        target.def2_image_b = null;
        target.def2_name_b = null;
        target.def3_image_b = null;
        target.def3_name_b = null;
        target.def4_image_b = null;
        target.def4_name_b = null;
    }
}
