/*
 * Runs build on a given PrecomputedText.Params.Builder and returns nothing.
 */
package com;

import android.text.PrecomputedText;

public final class PrecomputedTextHelper {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
