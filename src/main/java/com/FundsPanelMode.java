/*
 * Declares one render operation that draws a FundsUiState.Content state with a callback inside a
 * Compose composition.
 */
package com;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface FundsPanelMode {
    void render(@NotNull FundsUiState.Content state, @NotNull Function0 function0, androidx.compose.runtime.Composer composer);
}
