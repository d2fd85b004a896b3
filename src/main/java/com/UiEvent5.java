/*
 * Four UI event kinds sharing one marker interface: one carries a text, one carries two strings,
 * and two carry no data and are used through their single INSTANCE fields, so they can be compared
 * by identity.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface UiEvent5 {

    public static final class TextEvent implements UiEvent5 {

        @NotNull
        public final String text;

        public TextEvent(@NotNull String str) {
            this.text = str;
        }
    }

    public static final class PairEvent implements UiEvent5 {

        @NotNull
        public final String first;

        @NotNull
        public final String second;

        public PairEvent(@NotNull String str, @NotNull String str2) {
            this.first = str;
            this.second = str2;
        }
    }

    public static final class FirstEvent implements UiEvent5 {

        @NotNull
        public static final FirstEvent INSTANCE = new FirstEvent();
    }

    public static final class SecondEvent implements UiEvent5 {

        @NotNull
        public static final SecondEvent INSTANCE = new SecondEvent();
    }
}
