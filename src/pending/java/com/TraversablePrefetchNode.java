/*
 * Modifier node carrying prefetch state; getState returns the fixed traversal key string, not that
 * state.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TraversablePrefetchNode extends androidx.compose.ui.Modifier.Node implements StatefulSource {

    @NotNull
    public PrefetchStateHolder state;

    @NotNull
    public final String traversalKey;

    public TraversablePrefetchNode(@NotNull PrefetchStateHolder prefetchState) {
        // state is non-final and can be replaced after construction.
        this.state = prefetchState;
        this.traversalKey = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }

    @Override
    public Object getState() {
        return this.traversalKey;
    }
}
