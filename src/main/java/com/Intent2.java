/*
 * Defines a closed set of intents as one interface with four implementations. Back and Refresh
 * carry no data and are each shared through a single INSTANCE, Search carries a non-null query
 * string, and Toggle carries an enabled flag.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Intent2 {
    public static final class Back implements Intent2 {
        @NotNull
        public static final Back INSTANCE = new Back();
    }

    public static final class Refresh implements Intent2 {
        @NotNull
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Search implements Intent2 {
        @NotNull
        public final String query;

        public Search(@NotNull String str) {
            this.query = str;
        }
    }

    public static final class Toggle implements Intent2 {
        public final boolean enabled;

        /**
         * The no-argument form is the same as Toggle(false), so enabled starts off.
         */
        public Toggle() {
            this(false);
        }

        public Toggle(boolean z) {
            this.enabled = z;
        }
    }
}
