/*
 * A stateless Policy implementation shared through one INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class NoopPolicy implements Policy {

    @NotNull
    public static final NoopPolicy INSTANCE = new NoopPolicy();
}
