/*
 * Kotlin no-argument function that reports whether the position given by the screen args' chunk
 * index and offset lies beyond one chunk's capacity.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class ExceedsCapacity implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FundsScreenArgs args = this.screenArgs;
        int offset = args.getChunkOffset();
        int index = args.getChunkIndex();
        int max = this.maxChunkCapacity;
        // E.g. index 0, offset 30, max 20 gives 30 > 20, true; index 1, offset 0 gives 20 > 20,
        // false. The int product can overflow for large values.
        return Boolean.valueOf((index * max) + offset > max);
    }

    public ExceedsCapacity(FundsScreenArgs view, int i) {
        this.screenArgs = view;
        this.maxChunkCapacity = i;
    }

    public final FundsScreenArgs screenArgs;
    public final int maxChunkCapacity;
}
