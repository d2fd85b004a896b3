/*
 * A stateless OrderAction with one shared INSTANCE for callers to reuse.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstanceHolder3 implements OrderAction {
    @NotNull
    public static final DefaultInstanceHolder3 INSTANCE = new DefaultInstanceHolder3();
}
