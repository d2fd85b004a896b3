package com;

import org.jetbrains.annotations.NotNull;

public final class Holder3 {
    @NotNull
    public static final Holder3 INSTANCE;

    static {
        // A stateless singleton; use INSTANCE.
        INSTANCE = new Holder3();
    }
}
