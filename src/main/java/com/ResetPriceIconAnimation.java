/*
 * A markets action that carries no data; its shared value is INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ResetPriceIconAnimation implements MarketsAction {

    @NotNull
    public static final ResetPriceIconAnimation INSTANCE = new ResetPriceIconAnimation();
}
