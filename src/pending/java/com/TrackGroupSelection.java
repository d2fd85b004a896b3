/*
 * Passes an item key and an int array straight to BaseSelection, adding nothing.
 */
package com;

public final class TrackGroupSelection extends BaseSelection {
    public TrackGroupSelection(ItemKey item, int[] count) {
        super(item, count);
    }
}
