/*
 * Encoder preset built with 24, shared through a single static instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class Size24 extends AbstractEncoder {

    @NotNull
    public static final Size24 instance = new Size24(24);

    public Size24(int i) {
        super(i);
    }
}
