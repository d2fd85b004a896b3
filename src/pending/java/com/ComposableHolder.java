package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder {
    @NotNull
    public static final ComposableLambda content = new ComposableLambda(false, -2106878877, PlaceholderContent.INSTANCE);

    public static final class PlaceholderContent implements Function2 {
        public static final PlaceholderContent INSTANCE = new PlaceholderContent();

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) obj;
            // When the low two bits equal 2 and the composer allows skipping, nothing changed, so
            // the call is skipped instead of recomposing.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.j()) {
                LabelTextKt.LabelText(6, 2, composer, null, "");
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }
}
