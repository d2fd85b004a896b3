package com;

import org.jetbrains.annotations.NotNull;

public final class AddressTitleComposables {
    /**
     * Composable wrapper around the address title content.
     */
    @NotNull
    public static final ComposableLambda addressTitleContent = new ComposableLambda(false, 1813486136, AddressTitleContent.INSTANCE);
}
