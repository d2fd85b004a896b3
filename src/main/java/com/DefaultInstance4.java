/*
 * Holds one shared FundsSheetAction, reachable through the static instance field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance4 implements FundsSheetAction {
    @NotNull
    public static final DefaultInstance4 instance = new DefaultInstance4();
}
