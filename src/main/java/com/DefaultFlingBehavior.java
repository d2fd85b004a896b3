/*
 * Shared single instance of a MoreEvent implementation with no members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultFlingBehavior implements MoreEvent {
    @NotNull
    public static final DefaultFlingBehavior INSTANCE = new DefaultFlingBehavior();
}
