/*
 * Stateless singleton that marks a Sentinel case; code compares against INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AiOnboardingShown implements Sentinel {

    @NotNull
    public static final AiOnboardingShown INSTANCE = new AiOnboardingShown();
}
