/*
 * Defines a family of result states. States without data are singletons reached through INSTANCE,
 * so they can be matched by identity. ErrorDetail, Failed and Message2 carry a payload; none of
 * them overrides equals, so two instances with equal payloads are still unequal.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultState2 {

    final class Cancelled implements ResultState2 {
        @NotNull
        public static final Cancelled INSTANCE;
        static {
            INSTANCE = new Cancelled();
        }
    }

    final class Dismissed implements ResultState2 {
        @NotNull
        public static final Dismissed INSTANCE;
        static {
            INSTANCE = new Dismissed();
        }
    }

    final class Empty implements ResultState2 {
        @NotNull
        public static final Empty INSTANCE;
        static {
            INSTANCE = new Empty();
        }
    }

    final class ErrorDetail implements ResultState2 {

        /**
         * Detail payload for this state; Failed holds a ResultPayload.Action instead.
         */
        @NotNull
        public final ResultPayload.Detail detail;

        public ErrorDetail(@NotNull ResultPayload.Detail detail) {
            this.detail = detail;
        }
    }

    public final class Failed implements ResultState2 {

        @NotNull
        public final ResultPayload.Action error;

        public Failed(@NotNull ResultPayload.Action error) {
            this.error = error;
        }
    }

    final class Idle implements ResultState2 {
        @NotNull
        public static final Idle INSTANCE;
        static {
            INSTANCE = new Idle();
        }
    }

    public final class Loading implements ResultState2 {
        @NotNull
        public static final Loading INSTANCE;
        static {
            INSTANCE = new Loading();
        }
    }

    final class Message2 implements ResultState2 {

        public final ResultPayload.Action action;
        public final boolean cancellable;
        public final boolean dismissable;

        @NotNull
        public final String message;

        public final String subtitle;

        @NotNull
        public final String title;

        /**
         * dismissable comes before cancellable in the parameter list, the reverse of the field
         * order, so positional calls must keep that sequence.
         */
        public Message2(@NotNull String title, @NotNull String message, String subtitle, boolean dismissable, boolean cancellable, ResultPayload.Action action) {
            this.title = title;
            this.message = message;
            this.subtitle = subtitle;
            this.dismissable = dismissable;
            this.cancellable = cancellable;
            this.action = action;
        }
    }
}
