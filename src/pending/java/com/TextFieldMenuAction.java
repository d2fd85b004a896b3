/*
 * Suspend lambda for a text-field context-menu item. Each invoke creates a fresh copy bound to the
 * same selection manager and runs it. That copy rethrows a failed resume result and otherwise
 * calls onMenuItemSelected once without suspending.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugMetadata(c = "androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1", f = "TextFieldSelectionManager.android.kt", l = {}, m = "invokeSuspend")
public final class TextFieldMenuAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1 {
    public final TextFieldSelectionManager selectionManager;

    public TextFieldMenuAction(TextFieldSelectionManager selectionManager, Continuation<? super TextFieldMenuAction> continuation) {
        super(1, (Continuation) continuation);
        this.selectionManager = selectionManager;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TextFieldMenuAction(this.selectionManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((TextFieldMenuAction) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in obj is thrown here, so onMenuItemSelected is skipped.
        ResultUtils.throwIfFailed(obj);
        this.selectionManager.onMenuItemSelected();
        return Unit.INSTANCE;
    }
}
