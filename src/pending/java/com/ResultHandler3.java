/*
 * Callback contract that takes a migration action and a continuation, and returns an untyped
 * result.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultHandler3<T> {
    Object handle(@NotNull RunMigrationsAction runMigrationsAction, @NotNull MigrationContinuation continuation);
}
