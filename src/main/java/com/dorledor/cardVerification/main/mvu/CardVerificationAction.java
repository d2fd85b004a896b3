/*
 * Defines the messages that CardVerificationReducer switches on. Dismissed and Failed carry no
 * data, so each is shared through one static instance. Loaded, Retried and Selected each carry one
 * non-null string, and Started carries a query that may be null.
 */
package com.dorledor.cardVerification.main.mvu;

import org.jetbrains.annotations.NotNull;

public interface CardVerificationAction {

    public final class Dismissed implements CardVerificationAction {
        @NotNull
        public static final Dismissed instance = new Dismissed();
    }

    public final class Failed implements CardVerificationAction {
        @NotNull
        public static final Failed instance = new Failed();
    }

    public final class Loaded implements CardVerificationAction {
        @NotNull
        public final String code;

        public Loaded(@NotNull String str) {
            this.code = str;
        }
    }

    public final class Retried implements CardVerificationAction {
        @NotNull
        public final String email;

        public Retried(@NotNull String str) {
            this.email = str;
        }
    }

    public final class Selected implements CardVerificationAction {
        @NotNull
        public final String phone;

        public Selected(@NotNull String str) {
            this.phone = str;
        }
    }

    /**
     * The reducer treats a null or empty query as a signal to start loading documents, and any
     * other query as the card to verify.
     */
    public final class Started implements CardVerificationAction {
        public final String query;

        public Started(String str) {
            this.query = str;
        }
    }
}
