/*
 * Contract for components that take events through dispatchEvent and draw given composable content
 * with a Compose composer and an int of flags.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ContentRenderer3 {
    void dispatchEvent(@NotNull Object obj);

    void renderContent(@NotNull Object obj, @NotNull androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.Composer aVar, int i);
}
