/*
 * Modifier node whose isAttached flag turns true in V1 and false in W1, and whose toString returns
 * "<tail>".
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TailNode extends androidx.compose.ui.Modifier.Node {
    public boolean isAttached;

    @Override // androidx.compose.ui.d.c
    public final void V1() {
        this.isAttached = true;
    }

    @Override // androidx.compose.ui.d.c
    public final void W1() {
        this.isAttached = false;
    }

    @Override
    @NotNull
    public final String toString() {
        return "<tail>";
    }
}
