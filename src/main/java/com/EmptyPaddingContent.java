/*
 * Supplies the default content padding for a wizard step: inside one replace group it builds
 * padding of zero on all four sides and returns it.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EmptyPaddingContent implements Function2 {
    public static final EmptyPaddingContent INSTANCE = new EmptyPaddingContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-1021731154);
        PaddingValues contentPadding = OnboardingStepValues.padding(0, 0, 0, 0);
        // The group is closed before the value is returned, so each call leaves the Composer
        // balanced.
        composer.endReplaceGroup();
        return contentPadding;
    }
}
