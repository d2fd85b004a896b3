/*
 * Contract for objects that report a count and can be reset.
 */
package com;

public interface Resettable {
    int getCount();

    void reset();
}
