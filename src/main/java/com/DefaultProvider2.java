/*
 * A stateless MoreEvent value exposed as the single shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider2 implements MoreEvent {
    @NotNull
    public static final DefaultProvider2 INSTANCE = new DefaultProvider2();
}
