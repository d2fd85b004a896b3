/*
 * Shares one DefaultConfig, built with argument 0, through its nested Companion class.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface Constants5 {

    public static final class Companion {

        @NotNull
        public static final DefaultConfig DEFAULT = new DefaultConfig(0);
    }
}
