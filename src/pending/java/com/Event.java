/*
 * Event type with two variants, TextEvent carrying a string and ValueEvent carrying an
 * InstrumentInfo; consumers tell them apart by their concrete type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Event {
    public static final class TextEvent implements Event {
        @NotNull
         public final String text;

        public TextEvent(@NotNull String text) {
            this.text = text;
        }
    }

    public static final class ValueEvent implements Event {
        @NotNull
         public final InstrumentInfo value;

         public ValueEvent(@NotNull InstrumentInfo value) {
          this.value = value;
       }
    }
}
