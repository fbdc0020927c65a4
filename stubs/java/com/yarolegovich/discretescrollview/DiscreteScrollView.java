/*
 * Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (yarolegovich's
 * discrete-scrollview, which no registry serves): a horizontal picker on RecyclerView that snaps one
 * item to its centre and tells its listeners the current item, once the adapter's items are first laid
 * out, after a scroll settles on another item, and after scrollToPosition.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private int offscreenItems;
    private int currentPosition = NO_POSITION;
    // The current item changed and its listeners are told once it is laid out.
    private boolean currentItemPending;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected int getExtraLayoutSpace(State state) {
                View child = getChildAt(0);
                return child == null ? 0 : offscreenItems * child.getWidth();
            }
        };
        setLayoutManager(layoutManager);
        // The end paddings let the first and the last item reach the centre; items are drawn over them.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (getScrollState() != SCROLL_STATE_IDLE) return;
                View centreView = snapHelper.findSnapView(layoutManager);
                int position = centreView == null ? NO_POSITION : getChildAdapterPosition(centreView);
                if (position != NO_POSITION && position != currentPosition) {
                    currentPosition = position;
                    currentItemPending = true;
                    notifyCurrentItem();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        currentPosition = 0;
        currentItemPending = true;
    }

    @Override
    public void scrollToPosition(int position) {
        stopScroll();
        // With the end paddings, an item at the start of the padded area is at the centre.
        layoutManager.scrollToPositionWithOffset(position, 0);
        if (position != currentPosition) {
            currentPosition = position;
            currentItemPending = true;
        }
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    /**
     * Lays out count more items beyond each end of the visible ones.
     */
    public void setOffscreenItems(int count) {
        offscreenItems = count;
        requestLayout();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        @SuppressWarnings("unchecked")
        OnItemChangedListener<ViewHolder> itemChangedListener = (OnItemChangedListener<ViewHolder>) listener;
        itemChangedListeners.add(itemChangedListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View current = layoutManager.findViewByPosition(currentPosition);
        if (current == null) return;
        int endPadding = (getWidth() - current.getWidth()) / 2;
        if (endPadding != getPaddingLeft() || endPadding != getPaddingRight()) {
            // New paddings lay the items out again, which is not done from inside a layout.
            post(() -> {
                setPadding(endPadding, getPaddingTop(), endPadding, getPaddingBottom());
                layoutManager.scrollToPositionWithOffset(currentPosition, 0);
            });
        }
        transformItems();
        if (currentItemPending) notifyCurrentItem();
    }

    private void notifyCurrentItem() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        if (holder == null) return;
        currentItemPending = false;
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childCentre - centre) / child.getWidth());
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
