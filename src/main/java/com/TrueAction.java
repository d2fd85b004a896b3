/*
 * Adapts a Unit-returning block into a zero-argument function that runs the block and then always
 * returns true.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Function0<Unit> block;

    public TrueAction(Function0<Unit> function0) {
        super(0);
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        block.invoke();
        return true;
    }
}
