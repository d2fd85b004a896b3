/*
 * Holds the suspended locals of TimePickerFunctions.onTap, namely the tap state and the tapped
 * flag, along with the resumed result and the label in resultIndex.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "androidx.compose.material3.TimePickerKt", f = "TimePicker.kt", l = {894, 897}, m = "onTap-rOwcSBo")
public final class TimePickerOnTapContinuation extends SuspendContinuation {
    public TapState rippleState;
    public boolean tapped;
    public Object result;
    public int resultIndex;

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks the label as resuming, so onTap, re-entered with this object,
        // continues from the state saved here.
        this.resultIndex |= Integer.MIN_VALUE;
        return TimePickerFunctions.onTap(null, 0.0f, 0.0f, 0.0f, false, 0L, this);
    }

    public TimePickerOnTapContinuation() {
        super((CallerContinuation) null);
        throw null;
    }

    // Takes the caller's continuation, which is resumed once onTap finishes.
    public TimePickerOnTapContinuation(CallerContinuation completion) {
        super(completion);
    }
}
