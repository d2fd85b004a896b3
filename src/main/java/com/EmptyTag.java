/*
 * Stateless MoreEvent marker, used through its one shared INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyTag implements MoreEvent {
    @NotNull
    public static final EmptyTag INSTANCE = new EmptyTag();
}
