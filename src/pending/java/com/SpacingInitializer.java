/*
 * Applies spacing to a ScopeHolder, using the padding captured at construction.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpacingInitializer extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int padding;

    public SpacingInitializer(int padding) {
        // Declares an arity of 1 to the Kotlin Lambda base, which matches invoke's single
        // argument.
        super(1);
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p0) {
        ScopeHolder semantics = (ScopeHolder) p0;
        // Spacing is 12 plus padding. For example, a padding of 4 gives 16.
        BundleWriter.applySpacing(semantics, (float) 12 + padding);
        return Unit.INSTANCE;
    }
}
