/*
 * Exposes the shared EmptyItems instance as a static constant.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyListHolder {

    @NotNull
    public static final EmptyItems EMPTY_LIST = EmptyItems.INSTANCE;
}
