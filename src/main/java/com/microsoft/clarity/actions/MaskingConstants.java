/*
 * Declares the Compose semantics key ClarityMask, whose merge policy is LastBooleanSelector, so
 * the last value set wins.
 */
package com.microsoft.clarity.actions;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class MaskingConstants {

    public static final SemanticsPropertyKey<Boolean> MASKING_TAG = new SemanticsPropertyKey<>("ClarityMask", LastBooleanSelector.INSTANCE);
}
