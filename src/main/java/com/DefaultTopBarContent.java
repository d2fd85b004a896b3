/*
 * Supplies the default top-bar value for a wizard step: it opens and closes an empty replace group
 * on the given Composer, then returns OnboardingStepValues.dp(12).
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DefaultTopBarContent implements Function2 {
    public static final DefaultTopBarContent INSTANCE = new DefaultTopBarContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-1651208267);
        composer.endReplaceGroup();
        return OnboardingStepValues.dp(12);
    }
}
