/*
 * Re-invokes cardList with a stored UiActionHandler and stored change flags, acting as the
 * Function2 a Compose caller runs to compose or restart that content.
 */
package com;

import com.dorledor.insights.list.CardElementsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarInvoker implements Function2 {
    public final UiActionHandler content;
    /**
     * Change flags saved from the original call; the changed argument passed to invoke is only
     * unboxed and otherwise ignored.
     */
    public final int flags;

    public ToolbarInvoker(UiActionHandler content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the callee to recompose instead of skipping.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CardElementsKt.cardList(i, composer, content);
        return Unit.INSTANCE;
    }
}
