/*
 * Callback that receives a pair of float offsets, x first and then y.
 */
package com;

public interface OffsetListener {
    void onOffset(float offsetX, float offsetY);
}
