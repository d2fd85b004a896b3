/*
 * Host contract that exposes and attaches a current StateEntry; merge is optional and returns null
 * by default.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ScreenHost {
    default StateEntry merge(@NotNull StateEntry navigationState, @NotNull StateEntry other, @NotNull StateEntry context) {
        return null;
    }

    @NotNull
    StateEntry getCurrent();

    void attach(@NotNull StateEntry navigationState);
}
