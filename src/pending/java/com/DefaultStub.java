/*
 * A stateless shared INSTANCE that is both an EventMarker and an OrderAction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultStub implements EventMarker, OrderAction {
    @NotNull
    public static final DefaultStub INSTANCE = new DefaultStub();
}
