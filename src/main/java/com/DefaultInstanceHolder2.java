/*
 * Holds one shared, stateless PositionResult instance, exposed through the INSTANCE constant.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstanceHolder2 implements PositionResult {

    @NotNull
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
