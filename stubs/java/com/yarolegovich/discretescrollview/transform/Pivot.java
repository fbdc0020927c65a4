/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.Pivot (yarolegovich's discrete-scrollview,
 * which no registry serves): the point an item is scaled about. Only the pivots the app's pickers use.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    private Pivot() {
    }

    public enum X {
        CENTER;

        void applyTo(View view) {
            view.setPivotX(view.getWidth() * 0.5f);
        }
    }

    public enum Y {
        BOTTOM;

        void applyTo(View view) {
            view.setPivotY(view.getHeight());
        }
    }
}
