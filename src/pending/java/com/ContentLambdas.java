/*
 * Holds one shared composable lambda whose body renders SimpleText with an empty string. The
 * singleton ContentLambda instance is wrapped once in the static ComposableLambda.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ContentLambdas {

    @NotNull
    public static final ComposableLambda contentLambda =
        new ComposableLambda(
            false,
            1685967145,
            ContentLambda.instance);

    public static final class ContentLambda
        implements Function2 {

        public static final ContentLambda instance =
            new ContentLambda();

        @Override
        public final Object invoke(Object p1, Object p2) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) p1;
            // Only when the low two bits of the second argument equal 2 and composer.j() returns
            // true is the text skipped and composer.E() called instead. Every other case renders
            // the empty text.
            if ((((Number) p2).intValue() & 3) != 2 || !composer.j()) {
                SimpleText.content("", null, null, composer, 6, 6);
            } else {
                composer.E();
            }
            return Unit.INSTANCE;
        }
    }
}
