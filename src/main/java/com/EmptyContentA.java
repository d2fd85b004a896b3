/*
 * Composable body that draws nothing; when the changed flags and composer allow skipping, it skips
 * its group, and either way it returns Unit.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentA implements Function2<Composer, Integer, Unit> {
    public static final EmptyContentA INSTANCE = new EmptyContentA();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // A value of 2 in the low two bits, together with a skipping composer, is the only case
        // that skips.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
