/*
 * Holds one shared composable lambda, created when the class loads, whose body is the single
 * address title content instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AddressTitleComposables {
    /**
     * Composable wrapper around the address title content.
     */
    @NotNull
    public static final androidx.compose.runtime.internal.ComposableLambda addressTitleContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1813486136, false, AddressTitleContent.INSTANCE);
}
