/*
 * Stateless UiEventAdapter4 implementation shared through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultProvider9 implements UiEventAdapter4 {

    @NotNull
    public static final DefaultProvider9 INSTANCE = new DefaultProvider9();
}
