/*
 * An action that drops the first element of a snapshot list; on an empty list it does nothing, so
 * repeated calls stop at empty instead of throwing.
 */
package com;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.NoSuchElementException;

public final class ListRemoveFirstAction implements ClearableAction {
    public final SnapshotStateList list;

    public ListRemoveFirstAction(SnapshotStateList snapshotStateList) {
        this.list = snapshotStateList;
    }

    @Override // com.ClearableAction
    public final void execute() {
        SnapshotStateList snapshotStateList = this.list;
        if (!snapshotStateList.isEmpty()) {
            if (snapshotStateList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Removes by index, so each later element moves down one place.
            snapshotStateList.remove(0);
        }
    }
}
