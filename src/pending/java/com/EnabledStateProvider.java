/*
 * Contract for supplying a non-null yU1 of Boolean through getEnabledFlow.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface EnabledStateProvider {
    @NotNull
    yU1<Boolean> getEnabledFlow();
}
