/*
 * A stateless shared instance that serves as both a RegistrationAction and a Route.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpSink implements RegistrationAction, Route {

    @NotNull
    public static final NoOpSink INSTANCE = new NoOpSink();
}
