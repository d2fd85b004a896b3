/*
 * Declares one action with no arguments and no result, run through apply.
 */
package com;

public interface Applicable {
    void apply();
}
