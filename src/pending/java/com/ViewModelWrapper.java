package com;

import org.jetbrains.annotations.NotNull;

/**
 * Route that only carries its saved state handle.
 */
public final class ViewModelWrapper implements Route {

    @NotNull
    public final StateHandle handle;

    public ViewModelWrapper(@NotNull StateHandle handle) {
        this.handle = handle;
    }
}
