/*
 * Callbacks for a view taking part in nested scrolling: a start check and acceptance, then
 * pre-scroll calls that report consumed distance through the array, scroll calls carrying consumed
 * and unconsumed distances, and a stop call. Each call carries an int type.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingCallback {

    boolean onStartNestedScroll(@NonNull View child, @NonNull View target,
                                int axes, int type);
    void onNestedScrollAccepted(@NonNull View child, @NonNull View target,
                                int axes, int type);

    void onNestedPreScroll(@NonNull View target, int dx, int dy,
                           @NonNull int[] consumed, int type);
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed, int type);

    void onStopNestedScroll(@NonNull View target, int type);
}
