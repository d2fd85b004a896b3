/*
 * Shares one composable lambda that wraps PlaceholderContent as a static constant.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderComposables {
    @NotNull
    public static final ComposableLambdaN PLACEHOLDER_COMPOSABLE_CONTENT = new ComposableLambdaN(false, -321470084, PlaceholderContent.INSTANCE);
}
