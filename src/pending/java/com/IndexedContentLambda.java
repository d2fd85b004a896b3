/*
 * Adapts a three-argument lazy-item callback into a ComposableLambda call, adding the captured
 * index as the second argument.
 */
package com;

import kotlin.Unit;

public final class IndexedContentLambda implements ComposableContentFunction {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int index;

    public IndexedContentLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.content = composableLambda;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int changedBit;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // Mark whether the scope argument changed since the last composition.
        if ((flags & 6) == 0) {
            if (composer.changed(lazyItemScope)) {
                // 4 marks the scope as changed and 2 as unchanged. Either value fills the slot
                // tested by flags & 6, so this check runs only when the caller supplied no such
                // state.
                changedBit = 4;
            } else {
                changedBit = 2;
            }
            flags |= changedBit;
        }
        // (flags & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is clear. For
        // example, flags 18 asks to skip, while 2 or 19 asks to execute.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            androidx.compose.runtime.internal.ComposableLambda lambda = this.content;
            Integer indexValue = Integer.valueOf(this.index);
            // flags & 14 forwards only bits 1 to 3, the scope's change state, and drops the force
            // bit and any higher bits.
            lambda.invoke(lazyItemScope, indexValue, composer, Integer.valueOf(flags & 14));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
