/*
 * RecyclerView that switches between itself and a separate empty-state view according to the
 * adapter's item count. An observer registered on the current adapter calls updateEmptyView on
 * full changes, inserts and removals. setAdapter moves that observer from the old adapter to the
 * new one, and both setAdapter and setEmptyView refresh the visibility right away.
 */
package com.miui.accessibility.asr.component.phrase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    public final AdapterDataObserver adapterDataObserver;

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only these three events are overridden, because range updates and moves leave the item
        // count unchanged.
        this.adapterDataObserver = new AdapterDataObserver() {
            public final void onChanged() {
                EmptyRecyclerView.this.updateEmptyView();
            }

            public final void onItemRangeInserted(int positionStart, int itemCount) {
                EmptyRecyclerView.this.updateEmptyView();
            }

            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                EmptyRecyclerView.this.updateEmptyView();
            }
        };
    }

    public final void updateEmptyView() {
        int visibility;
        // Nothing happens until both an empty view and an adapter exist. For example, a count of 0
        // shows the empty view and hides the list, while a count of 3 hides the empty view and
        // shows the list.
        if (this.emptyView != null && getAdapter() != null) {
            boolean isEmpty = true;
            if (getAdapter().getItemCount() != 0) {
                isEmpty = false;
            }
            View view = this.emptyView;
            if (isEmpty) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void setAdapter(Adapter newAdapter) {
        // The observer leaves the old adapter before the swap, so later changes in that adapter no
        // longer drive visibility here.
        Adapter adapter = getAdapter();
        AdapterDataObserver observer = this.adapterDataObserver;
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        updateEmptyView();
    }
}
