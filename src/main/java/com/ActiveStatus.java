/*
 * A stateless singleton of Tagged2 whose toString always returns the text Active.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ActiveStatus implements Tagged2 {
    @NotNull
    public static final ActiveStatus INSTANCE = new ActiveStatus();

    @Override
    @NotNull
    public final String toString() {
        return "Active";
    }
}
