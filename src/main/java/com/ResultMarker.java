/*
 * Groups two result variants: BooleanResult, which wraps one fixed boolean, and NoneResult, which
 * is reached through its shared static INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ResultMarker {

    final class BooleanResult implements ResultMarker {
        public final boolean value;

        public BooleanResult(boolean z) {
            this.value = z;
        }
    }

    final class NoneResult implements ResultMarker {
        @NotNull
        public static final NoneResult INSTANCE = new NoneResult();
    }
}
