/*
 * Four outcome types a forgot-password flow can report: content with a title and body, an error
 * message, an idle state shared as a single instance, or navigation to a route string. The
 * interface declares no methods, so callers tell the outcomes apart by their type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordAction {
    final class Content implements ForgotPasswordAction {
        @NotNull
        public final String body;
        @NotNull
        public final String title;

        /**
         * Arguments come title first, then body, even though body is declared first.
         */
        public Content(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    final class Error implements ForgotPasswordAction {
        @NotNull
        public final String message;

        public Error(@NotNull String message) {
            this.message = message;
        }
    }

    final class Idle implements ForgotPasswordAction {
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    final class Navigate implements ForgotPasswordAction {
        public final String route;

        public Navigate(String route) {
            this.route = route;
        }
    }
}
