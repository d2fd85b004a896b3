/*
 * Holds one non-null WorkGenerationalId in a public final field, with no other behavior.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WorkSpecToken {
    @NotNull
    public final WorkGenerationalId wrapped;

    public WorkSpecToken(@NotNull WorkGenerationalId wrapped) {
        this.wrapped = wrapped;
    }
}
