/*
 * Interface mapping one int to another, with a shared stateless Identity singleton whose map
 * returns its argument unchanged.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface IntIdentityMapper {

    public static final class Identity implements IntIdentityMapper {

        @NotNull
        public static final Identity INSTANCE = new Identity();

        @Override
        public final int map(int i) {
            return i;
        }
    }

    int map(int i);
}
