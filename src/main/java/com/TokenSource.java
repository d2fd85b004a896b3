/*
 * Defines a closed family of screen actions. Actions without data are singletons, and callers tell
 * them apart by identity or by type. The others are small holders that only store what their
 * constructor receives: strings or an address.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface TokenSource {

    /**
     * Holds three strings in a fixed order, and the reader decides what each one means.
     */
    final class PairAction implements TokenSource {
        public final String first;
        public final String second;
        public final String third;

        public PairAction(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    final class EmptyAction implements TokenSource {
        /**
         * The single shared instance, so an equality check on this action can use ==.
         */
        @NotNull
        public static final EmptyAction INSTANCE = new EmptyAction();
    }

    /**
     * Carries one address value, which the annotation marks as non-null.
     */
    final class FieldAction implements TokenSource {
        @NotNull
        public final AddressModels.Address address;

        public FieldAction(@NotNull AddressModels.Address address) {
            this.address = address;
        }
    }

    /**
     * Stateless cancel action, shared as one instance.
     */
    final class CancelAction implements TokenSource {
        @NotNull
        public static final CancelAction INSTANCE = new CancelAction();
    }

    /**
     * Stateless confirm action, shared as one instance.
     */
    final class ConfirmAction implements TokenSource {
        @NotNull
        public static final ConfirmAction INSTANCE = new ConfirmAction();
    }

    /**
     * Stateless reset action, shared as one instance.
     */
    final class ResetAction implements TokenSource {
        @NotNull
        public static final ResetAction INSTANCE = new ResetAction();
    }

    /**
     * Carries a single non-null string, such as a message text.
     */
    final class StringAction implements TokenSource {
        @NotNull
        public final String value;

        public StringAction(@NotNull String value) {
            this.value = value;
        }
    }

    /*
     * The address screen's edits of its three fields (AddressForm). The other actions of the
     * screen are the ones above: SaveClicked = EmptyAction, Done (saved) = ConfirmAction, Error =
     * StringAction (the message), ValidationErrors = PairAction (zip code, city, address).
     */
    final class ZipCodeChanged implements TokenSource {
        /**
         * The new zip code text as typed; it may be empty but not null.
         */
        @NotNull
        public final String value;

        public ZipCodeChanged(@NotNull String value) {
            this.value = value;
        }
    }

    final class CityChanged implements TokenSource {
        @NotNull
        public final String value;

        public CityChanged(@NotNull String value) {
            this.value = value;
        }
    }

    final class HomeAddressChanged implements TokenSource {
        @NotNull
        public final String value;

        public HomeAddressChanged(@NotNull String value) {
            this.value = value;
        }
    }
}
