/*
 * Two-argument lambda that serves three behaviours chosen by kind, with three captured objects
 * whose meaning depends on that kind. Kind 0 recomposes a period-filter bar and any kind other
 * than 0 or 1 recomposes a selection sheet, each using the composer passed as the first argument.
 * Kind 1 handles one drag step: it tracks the node's root position, feeds the pointer change to
 * the velocity tracker, and forwards the drag delta.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always sets kind 1, the drag handler.
     */
    public WrappedLambda(DragNode node, MutableScrollState2 lastPosition, PointerVelocityTracker tracker) {
        this.kind = 1;
        this.first = node;
        this.second = lastPosition;
        this.third = tracker;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.kind) {
            case 0: {
                UiState state = (UiState) this.first;
                PeriodFilter filter = (PeriodFilter) this.second;
                EventHandler2 handler = (EventHandler2) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value1;
                ((Integer) value2).getClass();
                // value2 is only null-checked; the call passes updateChangedFlags(1) as its flags.
                PeriodFilterContent.periodFilterBar(state, filter, handler, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                DragNode node = (DragNode) this.first;
                MutableScrollState2 lastPosition = (MutableScrollState2) this.second;
                PointerVelocityTracker tracker = (PointerVelocityTracker) this.third;
                ValueResult change = (ValueResult) value1;
                Offset delta = (Offset) value2;
                // localToRoot(0L) gives the node's origin in root coordinates.
                long position = ViewModelStateHelper.requireCoordinates(node).localToRoot(0L);
                // Compensate for the node itself having moved since the previous event.
                if (!Offset.isEqual(position, lastPosition.value)) {
                    // If the node moved from (0,0) to (0,10), the shift is (0,10) and totalOffset
                    // grows by that amount.
                    long shift = Offset.minus(position, lastPosition.value);
                    node.totalOffset = Offset.plus(node.totalOffset, shift);
                }
                // The position is stored on every call, so the next event compares against the
                // latest one.
                lastPosition.value = position;
                // The tracker receives the change together with the accumulated totalOffset.
                MotionState.addPointerInputChange(tracker, change, node.totalOffset);
                EventChannel channel = node.channel;
                // Deltas are dropped when no channel is attached, and trySend does not suspend.
                if (channel != null) {
                    channel.trySend(new DragEvent.Delta(delta.packedValue));
                }
                return Unit.INSTANCE;
            }
            default: {
                SelectionModel model = (SelectionModel) this.first;
                Function1 onChange = (Function1) this.second;
                Function0 onDismiss = (Function0) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value1;
                ((Integer) value2).getClass();
                // value2 is only null-checked here too, and the sheet is called with
                // updateChangedFlags(1).
                SelectionContent.selectionSheet(model, onChange, onDismiss, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * flags is ignored; kind chooses the branch in invoke, and any kind other than 0 or 1 takes
     * the selection-sheet path.
     */
    public WrappedLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
