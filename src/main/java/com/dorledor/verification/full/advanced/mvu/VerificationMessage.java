/*
 * Messages for the verification screen: ShowError carries the text to show, while Dismiss and
 * Retry carry no data and are used through one shared static instance each.
 */
package com.dorledor.verification.full.advanced.mvu;

import org.jetbrains.annotations.NotNull;

public interface VerificationMessage {

    public static final class ShowError implements VerificationMessage {
        @NotNull
        public final String text;

        public ShowError(@NotNull String text) {
            this.text = text;
        }
    }

    public static final class Dismiss implements VerificationMessage {
        @NotNull
        public static final Dismiss instance = new Dismiss();
    }

    public static final class Retry implements VerificationMessage {
        @NotNull
        public static final Retry instance = new Retry();
    }
}
