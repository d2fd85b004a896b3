package com.microsoft.clarity.actions;

import com.AccessibilityKey;

public abstract class MaskingConstants {

    /**
     * When merged, the value set last for ClarityMask wins.
     */
    public static final AccessibilityKey<Boolean> MASKING_TAG = new AccessibilityKey<>("ClarityMask", LastBooleanSelector.INSTANCE);
}
