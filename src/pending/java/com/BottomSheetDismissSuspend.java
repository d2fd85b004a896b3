/*
 * Suspend lambda, run with a drag offset, that decides whether the bottom sheet should be
 * dismissed and then records the sheet's current offset for the next decision. Each invoke builds
 * a fresh instance holding the offset and runs its body at once, without suspending.
 */
package com;

import kotlin.Unit;

@DebugMetadata(c = "com.pellaza.uikit.dialog.FbsBottomSheetInPlaceKt$FbsBottomSheetInPlace$1$4$1$1$1", f = "FbsBottomSheetInPlace.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetDismissSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final BottomSheetState sheet;
    public float dragOffset;

    public BottomSheetDismissSuspend(BottomSheetState sheet, Continuation<? super BottomSheetDismissSuspend> completion) {
        super(3, (Continuation)completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)object0;
        float offset = ((Number)object1).floatValue();
        Continuation continuation = (Continuation)object2;
        BottomSheetDismissSuspend lambda = new BottomSheetDismissSuspend(this.sheet, ((Continuation<? super BottomSheetDismissSuspend>)continuation));
        lambda.dragOffset = offset;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(result);
        // Dismisses when the drag passes dismissThreshold or when the previously recorded offset
        // was under 60% of the height; e.g. with sheetHeight 1000 and lastOffset 500, 500 < 600
        // requests dismissal whatever the drag.
        if(this.dragOffset > this.sheet.dismissThreshold || this.sheet.lastOffset < this.sheet.sheetHeight * 0.6) {
            ((StateHolder4)this.sheet.dismissRequested).setValue(true);
        }
        // Stored only after the check, so the check above uses the value recorded before this
        // call.
        this.sheet.lastOffset = ((FloatValueHolder)this.sheet.offsetState).getFloat();
        return Unit.INSTANCE;
    }
}
