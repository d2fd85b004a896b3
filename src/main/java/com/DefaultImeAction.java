/*
 * Shared single instance of a ResultContainer implementation with no members.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultImeAction implements ResultContainer {

    @NotNull
    public static final DefaultImeAction INSTANCE = new DefaultImeAction();

}
