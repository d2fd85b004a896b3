/*
 * Builds shared composable blocks once in the static initializer. Each block pairs false and a
 * fixed integer key with a stateless content singleton, and three of them are exposed as static
 * fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas2 {
    @NotNull
    public static final ComposableBlock emptyContent;
    @NotNull
    public static final ComposableBlock unsupportedCountryContent;
    @NotNull
    public static final ComposableBlock spacerContent;

    static {
        // Each block gets its own integer key; the keys here must stay distinct.
        emptyContent = new ComposableBlock(false, 2058758515, EmptyContentG.INSTANCE);
        unsupportedCountryContent = new ComposableBlock(false, 2036001200, UnsupportedCountryContent.INSTANCE);
        spacerContent = new ComposableBlock(false, -946449539, SpacerContent.INSTANCE);
        new ComposableBlock(false, -1047135108, EmptyContentA.INSTANCE);
        new ComposableBlock(false, -797856707, EmptyContentC.INSTANCE);
        new ComposableBlock(false, -631570867, EmptyContentB.INSTANCE);
        new ComposableBlock(false, -976486612, EmptyContentE.INSTANCE);
    }
}
