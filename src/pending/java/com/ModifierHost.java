/*
 * Layout scope that can place a target by a float value and expose its layout bounds.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ModifierHost extends LayoutScope {
    void place(@NotNull androidx.compose.ui.layout.y target, float value);

    @NotNull
    LayoutBounds getLayoutInfo();
}
