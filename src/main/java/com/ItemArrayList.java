/*
 * An ArrayList of ErrorResult values created with a chosen initial capacity.
 */
package com;

import java.util.ArrayList;

public final class ItemArrayList extends ArrayList<ErrorResult> {
    public ItemArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
