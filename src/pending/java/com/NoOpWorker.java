/*
 * BackgroundWorker with no fields, shared through a single INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpWorker implements BackgroundWorker {

    @NotNull
    public static final NoOpWorker INSTANCE = new NoOpWorker();
}
