/*
 * Binds an ItemState using a continuation and exposes the View it fills.
 */
package com;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderContract {
    void bind(@NotNull ItemState itemState, @NotNull CoroutineContinuation continuation);

    @NotNull
    View getView();
}
