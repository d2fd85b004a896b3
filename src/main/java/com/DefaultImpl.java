package com;

import org.jetbrains.annotations.NotNull;

/**
 * TransferScreenEvent without state, shared through INSTANCE.
 */
public final class DefaultImpl implements TransferScreenEvent {
    @NotNull
    public static final DefaultImpl INSTANCE = new DefaultImpl();
}
