/*
 * Supplies one shared, stateless instance of a RegistrationResult implementation that has no
 * members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DisclaimerClosed implements RegistrationResult {
   @NotNull
   public static final DisclaimerClosed INSTANCE = new DisclaimerClosed();
}
