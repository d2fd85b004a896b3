/*
 * Holds one AttributeSequence, created with the holder and never reassigned.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class StateHolder10 {

    @NotNull
    public final AttributeSequence state = new AttributeSequence();
}
