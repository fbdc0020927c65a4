/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (yarolegovich's
 * discrete-scrollview, which no registry serves): scales each item of a DiscreteScrollView by its
 * distance from the centre, from maxScale at the centre down to minScale one item away and beyond.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private float maxScale = 1f;
    private float minScale = 1f;
    private Pivot.X pivotX;
    private Pivot.Y pivotY;

    /**
     * position is the item's distance from the centre in item widths: 0 at the centre, negative to the
     * left.
     */
    public void transformItem(View item, float position) {
        if (pivotX != null) pivotX.applyTo(item);
        if (pivotY != null) pivotY.applyTo(item);
        float closeness = 1f - Math.min(Math.abs(position), 1f);
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            transformer.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
