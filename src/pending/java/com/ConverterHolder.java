/*
 * Holds one shared DefaultedLocal whose default comes from a StaticDefaultFactory.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ConverterHolder {

    @NotNull
    public static final DefaultedLocal factory = new DefaultedLocal<>(new StaticDefaultFactory(11));
}
