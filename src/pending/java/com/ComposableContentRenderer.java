/*
 * Holds a navigation controller, two composable lambdas and a change mask captured at
 * construction, and on each invocation hands them with the given Composer to
 * NavHostContent.render. The invocation's own integer argument is unboxed but not used; only the
 * stored mask, with its lowest bit set and then adjusted, reaches the render call.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that renders the nav host again with the captured controller, contents and flags.
 */
public final class ComposableContentRenderer extends kotlin.jvm.internal.Lambda implements Function2 {
    public final NavHostController $controller;
    public final androidx.compose.runtime.internal.ComposableLambda $contentA;
    public final androidx.compose.runtime.internal.ComposableLambda $contentB;
    public final int $changed;

    public ComposableContentRenderer(NavHostController navHostController, androidx.compose.runtime.internal.ComposableLambda contentA, androidx.compose.runtime.internal.ComposableLambda contentB, int changed) {
        // The arity of 2 matches the Composer and integer arguments that invoke takes.
        super(2);
        this.$controller = navHostController;
        this.$contentA = contentA;
        this.$contentB = contentB;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is set before adjusting. For example, $changed 6 becomes 7.
        int flags = ComposeUtils.adjustFlags(this.$changed | 1);
        NavHostContent.render(this.$controller, this.$contentA, this.$contentB, composer, flags);
        return Unit.INSTANCE;
    }
}
