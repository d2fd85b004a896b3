/*
 * Zero-argument factory that builds a new LazyGridState at the stored item index with a scroll
 * offset of zero.
 */
package com;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0 {
    public final int index;

    public IndexedFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return new LazyGridState(this.index, 0);
    }
}
