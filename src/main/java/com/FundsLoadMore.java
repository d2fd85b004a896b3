package com;

import org.jetbrains.annotations.NotNull;

/** The history list asks for its next page (it has scrolled to the end). */
public final class FundsLoadMore implements FundsAction {

    @NotNull
    public static final FundsLoadMore INSTANCE = new FundsLoadMore();
}
