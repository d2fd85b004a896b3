/*
 * Handles a click on an index in a range selector. It toggles a shared expanded flag, then starts
 * a RangeSelectionBlock in the captured coroutine scope with the screen args, the index, range and
 * month.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ToggleRangeAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState<Boolean> expandedState;
    public final FundsScreenArgs args;
    public final IntRange range;
    public final CalendarMonth month;

    public ToggleRangeAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState<Boolean> expandedState, FundsScreenArgs args, IntRange range, CalendarMonth month) {
        super(1);
        this.scope = scope;
        this.expandedState = expandedState;
        this.args = args;
        this.range = range;
        this.month = month;
    }

    /**
     * Flips the expanded flag synchronously before launching the selection block for the clicked
     * index. The toggle is therefore visible even if the launched work never runs.
     */
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, and its int value becomes the index given to the launched
        // block.
        int index = ((Number) obj).intValue();
        float padding = RangeSelectorDefaults.itemPadding;
        this.expandedState.setValue(Boolean.valueOf(!this.expandedState.getValue().booleanValue()));
        // Launching does not wait, so invoke returns at once and each click starts its own block
        // in scope. Blocks from rapid clicks may therefore overlap.
        CoroutineBuilders.launch(this.scope, null, new RangeSelectionBlock(this.args, index, this.range, this.month, null), 3);
        return Unit.INSTANCE;
    }
}
