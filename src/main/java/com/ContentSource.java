/*
 * Marker interface with four final nested variants for where content comes from: inline text,
 * nothing, a URL path or a file path. Callers tell the variants apart by their type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ContentSource {

    public final class TextSource implements ContentSource {
        @NotNull
        public final String text;

        public TextSource(@NotNull String text) {
            this.text = text;
        }
    }

    /**
     * Carries no data, so the variant's type is the whole signal.
     */
    public final class EmptySource implements ContentSource {
    }

    /**
     * Holds the same single path field as FileSource, so only the class tells the two apart.
     */
    public final class UrlSource implements ContentSource {
        @NotNull
        public final String path;

        public UrlSource(@NotNull String path) {
            this.path = path;
        }
    }

    public final class FileSource implements ContentSource {
        @NotNull
        public final String path;

        public FileSource(@NotNull String path) {
            this.path = path;
        }
    }
}
