/*
 * A single stateless Markets action; FolderNavigator sends the screen-view analytics when it
 * arrives.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MarketsContentShown implements MarketsAction {

    @NotNull
    public static final MarketsContentShown INSTANCE = new MarketsContentShown();
}
