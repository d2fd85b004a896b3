/*
 * Route that only carries a ValueRangesWithSteps handle, fixed when the object is built.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ViewModelWrapper implements Route {

    @NotNull
    public final ValueRangesWithSteps handle;

    public ViewModelWrapper(@NotNull ValueRangesWithSteps handle) {
        this.handle = handle;
    }
}
