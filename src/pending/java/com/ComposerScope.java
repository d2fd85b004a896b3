/*
 * Defines a layout scope with two entry points, compose and layoutAt, whose defaults throw
 * IllegalStateException, plus static helpers that fill in default arguments before delegating to
 * them.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ComposerScope {
    static void layoutAtDefault(ComposerScope composerScope, int i, ComposableLambda composableLambda) {
        // Passes null and NullContentType.INSTANCE for the two function slots, so it throws unless
        // layoutAt is overridden.
        composerScope.layoutAt(i, null, NullContentType.INSTANCE, composableLambda);
    }

    static void composeDefault(ComposerScope composerScope, Object obj, String str, ComposableContent2 composableContent2, int i) {
        // Bit 1 of i replaces obj with null and bit 2 replaces str; e.g. i = 3 passes null for
        // both, and i = 0 passes both through.
        composerScope.compose((i & 1) != 0 ? null : obj, (i & 2) != 0 ? null : str, composableContent2);
    }

    default void compose(Object obj, Object obj2, @NotNull ComposableContent2<? super LayoutScope, ? super androidx.compose.runtime.a, ? super Integer, Unit> composableContent2) {
        throw new IllegalStateException("The method is not implemented");
    }

    default void composeNamed(String str, KClassRef kClassRef, @NotNull ComposableLambda composableLambda) {
        // Wraps the lambda in a ComposableAdapter inside a new ComposableLambda and hands it to
        // compose, so this also throws unless compose is overridden.
        compose(str, kClassRef, new ComposableLambda(true, 1691919627, new ComposableAdapter(composableLambda, 0)));
    }

    default void layoutAt(int i, Function1 function1, @NotNull Function1 function12, @NotNull ComposableLambda composableLambda) {
        throw new IllegalStateException("The method is not implemented");
    }
}
