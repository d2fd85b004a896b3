/*
 * Supplies the default title for a wizard step: given a Composer, it builds an empty
 * AnnotatedString inside one replace group and returns it after the group closes.
 */
package com;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DefaultTitleContent implements Function2 {
    public static final DefaultTitleContent INSTANCE = new DefaultTitleContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The start and end calls must pair up on the same Composer, or the composition's group
        // structure is left unbalanced.
        composer.startReplaceGroup(242632857);
        AnnotatedString dateBound = OnboardingStepValues.text("");
        composer.endReplaceGroup();
        return dateBound;
    }
}
