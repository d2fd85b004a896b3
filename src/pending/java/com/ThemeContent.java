/*
 * A Compose content lambda that renders the resource bullet item for the captured index. It
 * ignores the changed mask the composer passes in.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2 {
    public final int themeIndex;

    /**
     * Only the first argument is stored.
     */
    public ThemeContent(int i, int i2) {
        this.themeIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Passes updateChangedFlags(1) as the changed mask, a value fixed by this lambda.
        BulletTexts.resourceBulletItem(this.themeIndex, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
