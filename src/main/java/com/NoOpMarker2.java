/*
 * Stateless singleton Route with no members beyond its shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoOpMarker2 implements Route {

    @NotNull
    public static final NoOpMarker2 INSTANCE = new NoOpMarker2();
}
