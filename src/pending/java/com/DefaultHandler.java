/*
 * Holds a shared instance, created when the class loads, of a HandlerType with no fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultHandler implements HandlerType {

    @NotNull
    public static final DefaultHandler INSTANCE;

    static {
        DefaultHandler instance = new DefaultHandler();
        INSTANCE = instance;
    }
}
