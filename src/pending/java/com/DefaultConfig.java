/*
 * Holds one shared StyleConfig, built once at class load from five EmptyAlignmentLines.INSTANCE
 * values and false; every caller gets the same instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfig {

    @NotNull
    public static final StyleConfig defaultStyle;

    static {
        defaultStyle = new StyleConfig(
                EmptyAlignmentLines.INSTANCE,
                EmptyAlignmentLines.INSTANCE,
                EmptyAlignmentLines.INSTANCE,
                EmptyAlignmentLines.INSTANCE,
                EmptyAlignmentLines.INSTANCE,
                false
        );
    }
}
