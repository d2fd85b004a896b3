/*
 * Zero-argument callback that toggles one item's membership in a Compose snapshot list, adding it
 * when absent and removing it when present.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleItemAction implements Function0 {
    public final Object item;
    public final SnapshotStateList<Object> list;

    public ToggleItemAction(Object obj, SnapshotStateList<Object> snapshotStateList) {
        this.item = obj;
        this.list = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        SnapshotStateList<Object> snapshotStateList = this.list;
        Object obj = this.item;
        // remove drops only the first equal element, so a list already holding the item twice
        // still keeps one copy after a toggle.
        if (snapshotStateList.contains(obj)) {
            snapshotStateList.remove(obj);
        } else {
            snapshotStateList.add(obj);
        }
        return Unit.INSTANCE;
    }
}
