/*
 * PanelAction with no members of its own, shared through the INSTANCE field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyProvider implements PanelAction {
    @NotNull
    public static final EmptyProvider INSTANCE = new EmptyProvider();
}
