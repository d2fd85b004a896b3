/*
 * An edit command that calls buffer.h with buffer.b as both arguments; all instances compare equal
 * and hash to 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MoveCursorCommand implements EditCommand {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveCursorCommand)) {
            return false;
        }
        ((MoveCursorCommand) obj).getClass();
        // With no fields, every MoveCursorCommand equals every other, which matches the constant
        // hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // com.EditCommand
    public final void applyTo(@NotNull EditingBuffer buffer) {
        // When buffer.d() is -1, h is called with buffer.b twice before the final call, which
        // repeats it.
        if (buffer.d() == -1) {
            int selection = buffer.b;
            buffer.h(selection, selection);
        }
        int cursor = buffer.b;
        buffer.a.toString();
        buffer.h(cursor, cursor);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MoveCursorCommand(amount=0)";
    }
}
