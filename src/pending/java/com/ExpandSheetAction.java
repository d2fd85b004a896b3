/*
 * Zero-argument action that asks the bottom sheet's anchor state whether moving to
 * PartiallyExpanded is allowed and, if so, launches a coroutine in the given scope to make that
 * move.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ExpandSheetAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final BottomSheetController sheetState;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ExpandSheetAction(BottomSheetController bottomSheetController, kotlinx.coroutines.CoroutineScope coroutineScope2) {
        super(0);
        this.sheetState = bottomSheetController;
        this.scope = coroutineScope2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BottomSheetController bottomSheetController = this.sheetState;
        if (bottomSheetController.anchorState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded).booleanValue()) {
            CoroutineLaunching.launch(this.scope, null, new PartialExpandCoroutine(bottomSheetController, null), 3);
        }
        // True is returned whether or not the move was allowed.
        return Boolean.TRUE;
    }
}
