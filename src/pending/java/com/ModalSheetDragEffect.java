/*
 * Suspend lambda with three arguments that takes a scope and a Float and stores the Float in a
 * fresh instance. When that instance runs, it passes the value boxed to onDrag and completes in
 * one step.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(className = "androidx.compose.material3.ModalBottomSheetKt$ModalBottomSheetContent$4$1", fileName = "ModalBottomSheet.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class ModalSheetDragEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {

    // Callback invoked with the received value
    public final Function1<Float, Unit> onDrag;
    // Value handed to the callback when the coroutine runs
    public float dragOffset;

    /**
     * Constructor.
     *
     * @param onDrag callback invoked with the received value
     * @param continuation coroutine continuation
     */
    public ModalSheetDragEffect(Function1<? super Float, Unit> onDrag, Continuation<? super ModalSheetDragEffect> continuation) {
        // Arity 3 matches the scope, value and continuation arguments of invoke.
        super(3, (Continuation)continuation);
        this.onDrag = (Function1<Float, Unit>)onDrag;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object floatManager, Object continuation) {
        CoroutineScope scope = (CoroutineScope)coroutineScope;
        // Any Number is accepted and narrowed to float; for example, an Integer 12 becomes 12.0f.
        float manager = ((Number)floatManager).floatValue();
        Continuation currentContinuation = (Continuation)continuation;
        // A new instance for each call keeps every received value apart, since dragOffset is
        // mutable.
        ModalSheetDragEffect modalSheetDragEffect = new ModalSheetDragEffect(this.onDrag, currentContinuation);
        modalSheetDragEffect.dragOffset = manager;
        return modalSheetDragEffect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before onDrag is called.
        ResultUtils.throwIfFailed(result);
        float positionUpdateValue = dragOffset;
        Float positionUpdate = new Float(positionUpdateValue);
        // onDrag runs once per invocation with the value that invoke stored.
        this.onDrag.invoke(positionUpdate);
        return Unit.INSTANCE;
    }

}
