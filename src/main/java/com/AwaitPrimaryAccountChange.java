/*
 * One shared, stateless instance with no members, reached through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AwaitPrimaryAccountChange {
    @NotNull
    public static final AwaitPrimaryAccountChange INSTANCE;

    static {
        // A stateless singleton; use INSTANCE.
        INSTANCE = new AwaitPrimaryAccountChange();
    }
}
