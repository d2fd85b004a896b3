/*
 * Provides one shared, stateless EmailVerificationEffect instance for callers to reuse.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConstantHolder implements EmailVerificationEffect {

    @NotNull
    public static final ConstantHolder INSTANCE = new ConstantHolder();
}
