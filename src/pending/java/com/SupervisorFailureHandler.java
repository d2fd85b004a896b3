/*
 * A child job that refuses recovery for every failure cause.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SupervisorFailureHandler extends ChildJob {
    public SupervisorFailureHandler(Deferred2 parent) {
        super(parent);
    }

    @Override
    public final boolean canRecover(@NotNull Throwable cause) {
        return false;
    }
}
