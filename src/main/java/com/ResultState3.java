/*
 * Closed set of four result variants. Closed and Idle carry no data and each exposes a shared
 * INSTANCE. Flag carries one boolean and Holder carries one PromoCodeUiItem. Consumers tell the
 * cases apart by their type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultState3 {

    public static final class Closed implements ResultState3 {

        @NotNull
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Flag implements ResultState3 {
        public final boolean value;

        public Flag(boolean value) {
            this.value = value;
        }
    }

    public static final class Holder implements ResultState3 {

        @NotNull
        public final PromoCodeUiItem promoCode;

        public Holder(@NotNull PromoCodeUiItem promoCodeUiItem) {
            this.promoCode = promoCodeUiItem;
        }
    }

    public static final class Idle implements ResultState3 {

        @NotNull
        public static final Idle INSTANCE = new Idle();
    }
}
