/*
 * Holds one shared ComposableBlock around ContentLambda, built at class load.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ContentHolder {
    @NotNull
    public static final ComposableBlock defaultContent = new ComposableBlock(false, -1231133809, ContentLambda.INSTANCE);
}
