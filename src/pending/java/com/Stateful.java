/*
 * Interface for objects that report a StateSnapshot and whether they are active.
 */
package com;

public interface Stateful {
    StateSnapshot state();

    boolean isActive();
}
