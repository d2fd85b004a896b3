/*
 * When invoked, asks the sheet state whether Hidden is an accepted target and, if it is, launches
 * BottomSheetDismissAnimation in the given scope, attaching SheetHiddenCallback so that onComplete
 * is handed on once the coroutine completes.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HiddenStateObserver extends kotlin.jvm.internal.Lambda implements Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final ModalBottomSheetState state;

    public final Function0<Unit> onComplete;

    public HiddenStateObserver(kotlinx.coroutines.CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Function0 function0) {
        // The zero passed to Lambda is the arity, matching Function0's lack of parameters.
        super(0);
        this.state = modalBottomSheetState;
        this.scope = coroutineScope;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke() {
        ModalBottomSheetState modalBottomSheetState = this.state;
        // Starts the dismiss animation only when the sheet's check accepts Hidden.
        if (modalBottomSheetState.anchoredState.value.invoke(SheetValue.Hidden).booleanValue()) {
            // onComplete runs through SheetHiddenCallback once the coroutine completes.
            BuildersKt.startCoroutine(this.scope, null, new BottomSheetDismissAnimation(modalBottomSheetState, null), 3).invokeOnCompletion(new SheetHiddenCallback(modalBottomSheetState, this.onComplete));
        }
        // When Hidden is rejected, nothing is launched and onComplete is never handed on, yet Unit
        // is still returned.
        return Unit.INSTANCE;
    }
}
