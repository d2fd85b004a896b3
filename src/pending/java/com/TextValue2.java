/*
 * Immutable TextSource that wraps a single String of text.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextValue2 implements TextSource {
    @NotNull
    public final String text;

    public TextValue2(@NotNull String str) {
        this.text = str;
    }
}
