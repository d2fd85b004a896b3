/*
 * Wraps a float-to-float function as a scroll target. Each delta passed to the inner scope's
 * scrollBy goes through that function, and its return value is both the amount consumed and the
 * source of the forward and backward flags. scroll builds a ScrollCoroutine from this instance,
 * the priority and the block, then runs it through Coroutines.runScoped. The three flags are
 * snapshot states, so composition that reads them is updated when they change.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Scroll state that routes every delta through the supplied function and tracks direction as
 * observable flags.
 */
public final class ScrollableStateImpl implements ScrollBehavior {

    /**
     * Created once in the constructor and reachable by the ScrollCoroutine through this instance.
     */
    @NotNull
    public final MutatorLock mutatorMutex;

    @NotNull
    public final androidx.compose.runtime.MutableState<Boolean> isScrollInProgress;
    @NotNull
    public final androidx.compose.runtime.MutableState<Boolean> isForward;
    @NotNull
    public final androidx.compose.runtime.MutableState<Boolean> isBackward;

    @NotNull
    public final ScrollDeltaScope nestedScrollConnection;

    @NotNull
    public final Function1<Float, Float> scrollFunction;

    @Override
    public final Object scroll(@NotNull MicroTwip scrollPriority, @NotNull Function2 function2, @NotNull ContinuationFrame continuation) {
        Object res = Coroutines.runScoped(new ScrollCoroutine(this, scrollPriority, function2, null), continuation);

        // Suspended marker is passed up unchanged so the coroutine can resume later.
        if(res == CoroutineMarker.COROUTINE_SUSPENDED) {
            return res;
        } else{
            // Any finished result is replaced by Unit, so the value produced by the block never
            // reaches the caller.
            return Unit.INSTANCE;
        }
    }

    @Override
    public final boolean isScrollInProgress() {
        return (Boolean) ((ObservableState) this.isScrollInProgress).getValue();
    }

    @Override
    public final float computeScale(float delta) {
        // Calls the function directly and leaves the direction flags untouched, unlike scrollBy;
        // with an identity function, 5 returns 5.
        return ((Number)this.scrollFunction.invoke(delta)).floatValue();
    }

    public ScrollableStateImpl(@NotNull Function1<? super Float, Float> function1) {
        this.scrollFunction = (Function1<Float, Float>) function1;
        // Scroll scope used while a scroll runs.
        this.nestedScrollConnection = new ScrollDeltaScope() {
            @Override
            public final float scrollBy(float f) {
                // NaN deltas consume nothing and leave the direction flags as they are.
                if (Float.isNaN(f)) {
                    return 0.0f;
                }
                ScrollableStateImpl state = ScrollableStateImpl.this;
                // A result of -3 sets isForward false and isBackward true; a result of 0 sets both
                // false.
                float fFloatValue = ((Number) state.scrollFunction.invoke(f)).floatValue();
                ((ObservableState) state.isForward).setValue(Boolean.valueOf(fFloatValue > 0.0f));
                ((ObservableState) state.isBackward).setValue(Boolean.valueOf(fFloatValue < 0.0f));
                return fFloatValue;
            }
        };
        // Flags start false; no scroll, no direction.
        this.mutatorMutex = new MutatorLock();
        Boolean boolFalse = Boolean.FALSE;
        // Structural equality means writing the same Boolean again does not invalidate readers.
        this.isScrollInProgress = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(boolFalse, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isForward = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(boolFalse, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isBackward = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(boolFalse, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
