/*
 * A stateless ProviderMarker kept as one shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SharedEmptyProvider implements ProviderMarker {
    @NotNull
    public static final SharedEmptyProvider INSTANCE = new SharedEmptyProvider();
}
