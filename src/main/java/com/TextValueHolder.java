/*
 * Keeps one non-null string, fixed at construction, as an Action2.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TextValueHolder implements Action2 {

    @NotNull
    public final String value;

    public TextValueHolder(@NotNull String str) {
        this.value = str;
    }

}
