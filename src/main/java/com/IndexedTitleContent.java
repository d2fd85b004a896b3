/*
 * Title content that reads an Android string resource while composing: the stored id is resolved
 * through stringResource with the current Composer, wrapped as an AnnotatedString and returned.
 */
package com;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedTitleContent implements Function2 {
    /**
     * Used as a string resource id, so it must name an existing string resource for the lookup to
     * succeed.
     */
    public final int stepIndex;

    public IndexedTitleContent(int i) {
        this.stepIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(1518029585);
        AnnotatedString dateBound = OnboardingStepValues.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.stepIndex, composer, 0));
        composer.endReplaceGroup();
        return dateBound;
    }
}
