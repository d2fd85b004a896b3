/*
 * Lends PooledView children to clients, with at most five views ever created. getPooledView first
 * returns a client's existing view, then a view from availableViews. After that it takes the view
 * at nextIndex, creating it when that slot doesn't exist yet or taking it from its current client.
 * The two maps in assignments are updated together so a client and its view can be found from
 * either side. The group measures 0×0 and ignores layout requests.
 */
package com;

import android.content.Context;
import android.view.ViewGroup;

import com.pellaza.pa.markets.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class RecyclingViewGroup extends ViewGroup {
    /**
     * nextIndex wraps to 0 after reaching maxViewCount - 1, which caps the views list at this
     * size.
     */
    public final int maxViewCount;
    @NotNull
    public final ArrayList views;
    @NotNull
    public final ArrayList availableViews;
    @NotNull
    public final PooledViewAssignments assignments;
    /**
     * Next slot to hand out once availableViews is empty; it starts at 1 because the constructor
     * creates slot 0 and offers it through availableViews.
     */
    public int nextIndex;

    public RecyclingViewGroup(@NotNull Context context) {
        super(context);
        this.maxViewCount = 5;
        this.views = new ArrayList();
        this.availableViews = new ArrayList();
        this.assignments = new PooledViewAssignments();
        setClipChildren(false);
        PooledView view = new PooledView(context);
        addView(view);
        this.views.add(view);
        this.availableViews.add(view);
        this.nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @NotNull
    public final PooledView getPooledView(@NotNull PooledViewClient client) {
        PooledViewAssignments assignments = this.assignments;
        LinkedHashMap clientToView = assignments.clientToView;
        LinkedHashMap clientToViewMap = this.assignments.clientToView;
        LinkedHashMap viewToClient = assignments.viewToClient;
        PooledView assigned = (PooledView) clientToView.get(client);
        if (assigned != null) {
            return assigned;
        }
        ArrayList available = this.availableViews;
        PooledView view = (PooledView) (available.isEmpty() ? null : available.remove(0));
        if (view == null) {
            int index = this.nextIndex;
            ArrayList allViews = this.views;
            // The slot doesn't exist yet, so a child is created; e.g. on the second request views
            // holds one view and nextIndex is 1, so a second view is added.
            if (index > ListExtensions.lastIndex(allViews)) {
                view = new PooledView(getContext());
                addView(view);
                allViews.add(view);
            } else {
                view = (PooledView) allViews.get(this.nextIndex);
                PooledViewClient previousClient = (PooledViewClient) viewToClient.get(view);
                // The old owner is notified through onViewReset and both of its map entries are
                // removed before the view is reset and reassigned.
                if (previousClient != null) {
                    previousClient.onViewReset();
                    PooledView previousView = (PooledView) clientToViewMap.get(previousClient);
                    if (previousView != null) {
                        viewToClient.remove(previousView);
                    }
                    clientToViewMap.remove(previousClient);
                    view.reset();
                }
            }
            int current = this.nextIndex;
            // With maxViewCount 5, nextIndex steps 1, 2, 3, 4 and then 0, so the sixth request on
            // an empty pool takes slot 0 from its owner.
            if (current < this.maxViewCount - 1) {
                this.nextIndex = current + 1;
            } else {
                this.nextIndex = 0;
            }
        }
        clientToViewMap.put(client, view);
        viewToClient.put(view, client);
        return view;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    /**
     * Does nothing, so calls never reach ViewGroup's own requestLayout.
     */
    @Override
    public final void requestLayout() {
    }
}
