/*
 * TextEmitter variant whose enabled flag chooses between the parent's writeValue handling and
 * writing the string unchanged through writeRaw.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class FilteredLogger extends TextEmitter {
    public final boolean enabled;

    public FilteredLogger(@NotNull TextSink sink, boolean enabled) {
        super(sink);
        this.enabled = enabled;
    }

    @Override
    public final void writeValue(@NotNull String str) {
        if (this.enabled) {
            super.writeValue(str);
        } else {
            writeRaw(str);
        }
    }
}
