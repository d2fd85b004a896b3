/*
 * A node provider that says whether it supports a given capability code and exposes its capability
 * info.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface CapabilityProvider extends NodeProvider {
    boolean supportsCapability(int i);

    @NotNull
    CapabilityInfo getCapabilityInfo();
}
