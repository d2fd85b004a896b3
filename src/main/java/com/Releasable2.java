/*
 * Contract with a single no-argument release method that returns nothing.
 */
package com;

public interface Releasable2 {
    void release();
}
