package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultSupplier implements FundsAction {

    @NotNull
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();
}
