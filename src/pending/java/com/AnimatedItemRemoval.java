/*
 * A dispose callback that removes one item from a snapshot-backed list and then passes that same
 * item to k on the transition scope's d field.
 */
package com;

import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class AnimatedItemRemoval implements Callback3 {
    public final SnapshotStateList items;
    public final Object item;
    public final AnimatedContentTransitionScopeImpl scope;

    public AnimatedItemRemoval(SnapshotStateList snapshotStateList, Object item, AnimatedContentTransitionScopeImpl animatedContentTransitionScopeImpl) {
        this.items = snapshotStateList;
        this.item = item;
        this.scope = animatedContentTransitionScopeImpl;
    }

    @Override
    public final void onDispose() {
        SnapshotStateList snapshotStateList = this.items;
        Object obj = this.item;
        // The list removal runs before the scope call, so the item is already gone from the list
        // when the scope receives it.
        snapshotStateList.remove(obj);
        this.scope.d.k(obj);
    }
}
