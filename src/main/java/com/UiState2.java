/*
 * Closed set of UI states: five stateless states, each exposed as one shared INSTANCE, plus a Text
 * state that carries a string. Identity checks against an INSTANCE only match when that shared
 * instance is the one passed around.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface UiState2 {

    public static final class Cancelled implements UiState2 {

        @NotNull
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Empty implements UiState2 {

        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Failure implements UiState2 {

        @NotNull
        public static final Failure INSTANCE = new Failure();
    }

    public static final class Loading implements UiState2 {

        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success implements UiState2 {

        @NotNull
        public static final Success INSTANCE = new Success();
    }

    /**
     * The only state that carries data; each instance holds its own text value.
     */
    public static final class Text implements UiState2 {

        @NotNull
        public final String value;

        public Text(@NotNull String string) {
            this.value = string;
        }
    }
}
