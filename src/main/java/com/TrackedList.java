/*
 * A List that can also copy its items, return its last item and be switched to immutable.
 */
package com;

import java.util.List;

public interface TrackedList extends List {
    List copyItems();

    Object getLastItem();

    void markImmutable();
}
