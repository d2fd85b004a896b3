/*
 * Compose modifier node with a fixed NullState; ProxyLambda's traversal answers it by invoking its
 * reset callback with null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextContextMenuNode extends androidx.compose.ui.Modifier.Node implements StatefulSource {
    @Override
    @NotNull
    public final Object getState() {
        return NullState.INSTANCE;
    }
}
