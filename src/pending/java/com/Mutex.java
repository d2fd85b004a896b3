package com;

import org.jetbrains.annotations.NotNull;

public interface Mutex {
    /**
     * The continuation is the last parameter, so this runs as a suspending call.
     */
    Object awaitValue(@NotNull Q70 continuation);

    void setValue(Object value);
}
