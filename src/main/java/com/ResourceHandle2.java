/*
 * Declares a single no-argument close operation for objects that hold something to release.
 */
package com;

public interface ResourceHandle2 {
    void close();
}
