/*
 * Bit set sized to a descriptor's element count, with bits 0 to 63 in firstLong and the rest in
 * remainingLongs. Bits at or above the count are preset to 1, so only positions of real elements
 * start clear.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class LongBitSet {
    @NotNull
    public static final long[] EMPTY_LONGS = new long[0];
    @NotNull
    public final ElementDescriptor domain;
    @NotNull
    public final Callback callback;
    public long firstLong;
    @NotNull
    public final long[] remainingLongs;

    public LongBitSet(@NotNull ElementDescriptor descriptor, @NotNull Callback callback) {
        this.domain = descriptor;
        this.callback = callback;
        int elementsCount = descriptor.getElementsCount();
        if (elementsCount <= 64) {
            // Example: 10 elements give bits 10 to 63 set. Exactly 64 needs 0, because a shift by
            // 64 is a shift by 0.
            this.firstLong = elementsCount == 64 ? 0L : -1L << elementsCount;
            this.remainingLongs = EMPTY_LONGS;
            return;
        }
        this.firstLong = 0L;
        // Example: 130 elements give 129 >>> 6 = 2 extra words. The shift uses 130 mod 64 = 2, so
        // the last word has bits 2 to 63 set. When the count is a multiple of 64, no word is
        // filled.
        int i = (elementsCount - 1) >>> 6;
        long[] words = new long[i];
        if ((elementsCount & 63) != 0) {
            words[i - 1] = -1L << elementsCount;
        }
        this.remainingLongs = words;
    }
}
