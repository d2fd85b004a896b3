/*
 * Holds one promo code item as its PromoSourceContract source, set once at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SourceHolder implements PromoSourceContract {
    @NotNull
    public final PromoCodeUiItem source;

    public SourceHolder(@NotNull PromoCodeUiItem promoCodeUiItem) {
        this.source = promoCodeUiItem;
    }
}
