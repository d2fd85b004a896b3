/*
 * Creates nodes on request; the show and hide hooks default to doing nothing.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface NodeProvider {
    @NotNull androidx.compose.ui.d.c createNode();

    default void onShow() {
    }

    default void onHide() {
    }
}
