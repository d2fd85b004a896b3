/*
 * Holds a cached composable lambda whose singleton body draws a label with empty text. It skips
 * the group when Compose reports unchanged inputs and the composer is skipping.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder {
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2106878877, false, PlaceholderContent.INSTANCE);

    public static final class PlaceholderContent implements Function2 {
        public static final PlaceholderContent INSTANCE = new PlaceholderContent();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            // Drawing is skipped only when the mask's low two bits are 2 and the composer allows
            // skipping.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                LabelTextKt.LabelText(6, 2, composer, null, "");
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
