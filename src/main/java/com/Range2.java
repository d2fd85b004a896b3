/*
 * Two kinds of range key: NamedKey identifies a range by a string, and IdRange by a start and end
 * id; the IdRange constructor takes startId before endId.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Range2 {
    final class NamedKey implements Range2 {
        @NotNull
        public final String name;

        public NamedKey(@NotNull String name) {
            this.name = name;
        }
    }

    final class IdRange implements Range2 {
        public final long endId;
        public final long startId;

        public IdRange(long startId, long endId) {
            this.startId = startId;
            this.endId = endId;
        }
    }
}
