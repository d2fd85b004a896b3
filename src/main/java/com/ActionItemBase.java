/*
 * Abstract base that holds one non-null value, fixed once at construction.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract class ActionItemBase {

    @NotNull
    public final Object value;

    public ActionItemBase(@NotNull Object value) {
        this.value = value;
    }
}
