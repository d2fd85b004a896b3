/*
 * A closed set of event values: Empty and Dismissed carry no data and are shared as single
 * INSTANCE objects, while Text and Label each wrap one non-null string.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ChangeNumberEvent {

    public static final class Empty implements ChangeNumberEvent {
        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Text implements ChangeNumberEvent {
        @NotNull
        public final String text;

        /**
         * The string is stored as given; Text and Label hold the same kind of data and differ only
         * in type.
         */
        public Text(@NotNull String str) {
            this.text = str;
        }
    }

    public static final class Label implements ChangeNumberEvent {
        @NotNull
        public final String text;

        public Label(@NotNull String str) {
            this.text = str;
        }
    }

    public static final class Dismissed implements ChangeNumberEvent {
        @NotNull
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
