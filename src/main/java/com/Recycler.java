/*
 * Contract for a pool that hands out, accepts back, releases and clears resources.
 */
package com;

public interface Recycler {
    void release(int offset);

    void clear();

    <T> T obtain(int sizeHint, Class<T> type);

    Object peek();

    <T> void put(T resource);
}
