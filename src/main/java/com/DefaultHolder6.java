/*
 * Holds one shared instance of this empty final class in a static field.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder6 {

    @NotNull
    public static final DefaultHolder6 INSTANCE = new DefaultHolder6();
}
