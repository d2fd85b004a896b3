/*
 * Models text as either a shared empty singleton or a wrapper around a literal string. Callers
 * tell the two apart by type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface TextSource2 {
    final class EmptyText implements TextSource2 {
        @NotNull
        public static final EmptyText INSTANCE = new EmptyText();
    }

    final class LiteralText implements TextSource2 {
        @NotNull
        public final String text;
        public LiteralText(@NotNull String text) {
            this.text = text;
        }

    }
}
