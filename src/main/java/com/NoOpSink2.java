package com;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton; use INSTANCE rather than creating new instances.
 */
public final class NoOpSink2 implements RegistrationResult {
   @NotNull
   public static final NoOpSink2 INSTANCE = new NoOpSink2();
}
