/*
 * Wraps the preview lambdas in ComposableBlock instances with fixed keys. The content block is
 * exposed as a static field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ComposePreviews {
    @NotNull
    public static final ComposableBlock content = new ComposableBlock(false, -2140403391, ContentLambda.INSTANCE);

    static {
        AccountListLambda accountList = AccountListLambda.INSTANCE;
        new ComposableBlock(false, 44044643, accountList);
    }
}
