/*
 * Single-method contract that returns a non-null ScaleLambda value.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider4 {
    @NotNull
    ScaleLambda getValue();
}
