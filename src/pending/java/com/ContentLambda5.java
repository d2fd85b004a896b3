/*
 * Renders a subtitle for a stored int through a composer, ignoring the integer argument it is
 * invoked with apart from its null check.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    public final int value; 

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1, not from the argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BulletTexts.resourceSubtitle(this.value, changed, composer);
        return Unit.INSTANCE;
    }

    /**
     * The second constructor argument is ignored.
     */
    public ContentLambda5(int i, int i2) {
        this.value = i;
    }
}
