/*
 * Receives position-based notices that items in a list were inserted, removed, changed or moved.
 */
package com;

public interface ListChangeCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onChanged(int position, int count, Object payload);

    void onMoved(int fromPosition, int toPosition);
}
