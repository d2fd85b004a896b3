/*
 * Serializable visibility value with one shared INSTANCE, which the static initializer creates
 * with value 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

@Serializer
public final class FlowVisibility extends VisibilityValue {

    @NotNull
    public static final FlowVisibility INSTANCE;

    static {
        VisibilityValue.Kind visible = VisibilityValue.Kind.Visible;
        INSTANCE = new FlowVisibility(0);
    }

    public FlowVisibility(int value) {
        super(value);
    }
}
