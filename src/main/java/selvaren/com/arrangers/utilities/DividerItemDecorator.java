/*
 * Paints a divider below list rows during the RecyclerView draw pass, which runs before the rows
 * themselves are drawn. It works only on the children currently laid out, so only visible rows are
 * considered. It reserves no extra space, so each line sits in whatever gap or margin follows a
 * row.
 */
package selvaren.com.arrangers.utilities;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line under every row except the last, across the list's padded
 * width.
 */
public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecorator(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // childCount - 1 skips the last attached child; for example, 5 visible rows get 4
        // dividers, and 0 or 1 rows get none.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the row's bottom margin edge and is as tall as the drawable's
            // intrinsic height; a drawable with no intrinsic height reports -1, which leaves the
            // bounds empty.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
