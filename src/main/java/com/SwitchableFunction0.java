/*
 * Wraps a zero-argument block and chooses its result by mode. Mode 0 runs the block and returns
 * Unit. Any other mode casts the block's result to String and prefixes it with the current
 * thread's name and hash code.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableFunction0 implements Function0 {
    public final int mode;
    public final Function0 block;

    public SwitchableFunction0(Function0 function0, int i) {
        this.mode = i;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Function0 function0 = this.block;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                // A thread named main with hash 42 and a block result of "ready" gives "[main]
                // (42) ready"; a result that is not a String fails the cast.
                return "[" + Thread.currentThread().getName() + "] (" + Thread.currentThread().hashCode() + ") " + ((String) function0.invoke());
        }
    }
}
