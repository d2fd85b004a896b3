/*
 * Defines selection-handle sizes in dp, an accessibility key for handle info, and a helper that
 * edits a size packed as two float bit patterns in one long.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SelectionHandleDefaults {
    public static final float HANDLE_SIZE_DP = 25;
    public static final float HANDLE_TOUCH_SIZE_DP = HANDLE_SIZE_DP;
    @NotNull
    public static final AccessibilityKey<SelectionHandleInfo> SELECTION_HANDLE_INFO_KEY = new AccessibilityKey<SelectionHandleInfo>("SelectionHandleInfo");

    // Unpacks the two floats, lowers the second one by one and packs them again.
    public static final long withHeightMinusOne(long packedSize) {
        // The high 32 bits hold the first float and the low 32 bits the second; e.g. second 10.0
        // becomes 9.0 while the first is unchanged.
        float first = Float.intBitsToFloat((int)(packedSize >> 32));
        float second = Float.intBitsToFloat((int)(packedSize & 0xFFFFFFFFL)) - 1.0F;
        long firstBits = Float.floatToRawIntBits(first);
        // The mask with 0xFFFFFFFF keeps a negative second value's sign-extended bits from
        // overwriting the first float.
        return Float.floatToRawIntBits(second) & 0xFFFFFFFFL | firstBits << 32;
    }
}
