/*
 * A token is either Present, carrying a non-null key string, or Absent, a single shared instance
 * with no data.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Token {

    final class Present implements Token {
        @NotNull
        public final String key;

        public Present(@NotNull String key) {
            this.key = key;
        }
    }

    final class Absent implements Token {
        @NotNull
        public static final Absent INSTANCE = new Absent();
    }
}
