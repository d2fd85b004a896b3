/*
 * Incomplete state with no content: getContent returns null, and only an active flag is kept.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EmptyState implements IncompleteState {

    public final boolean active;

    public EmptyState(final boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final HandlerList getContent() {
        return null;
    }

    @Override
    @NotNull
    public final String toString() {

        // toString yields Empty{Active} or Empty{New} depending on the flag, with the closing
        // brace passed as the suffix.
        final StringBuilder builder = new StringBuilder("Empty{");
        String s;
        if (this.active) {
            s = "Active";
        } else {
            s = "New";
        }
        return StringAppendKt.appendWithSuffix(builder, s, '}');
    }
}
