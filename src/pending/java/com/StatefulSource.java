/*
 * An intercepted request that also exposes a non-null state object.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface StatefulSource extends InterceptedRequest {
    @NotNull
    Object getState();
}
