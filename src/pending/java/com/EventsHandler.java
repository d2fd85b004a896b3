package com;

import org.jetbrains.annotations.NotNull;

public interface EventsHandler {
    /**
     * Annotated non-null, so callers need no null check.
     */
    @NotNull
    ValueStream<String> getOptions();

}
