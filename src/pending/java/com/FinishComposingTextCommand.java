/*
 * An editing command that ends the current text composition, holding no state of its own.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FinishComposingTextCommand implements TextSegment {
    @Override // com.TextSegment
    public final void applyTo(@NotNull EditingBuffer buffer) {
        // Setting both bounds to -1 marks the buffer as having no composition range.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance is equal to every other, matching the class-based hash.
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
