/*
 * Holds two static values: a StaticLocal built from a default ContentListSerializerProvider, and a
 * ColorPair of one color with its 40% alpha variant.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class AppColors {

    @NotNull
    public static final StaticLocal cache;

    static {

        ContentListSerializerProvider defaultFactory = new ContentListSerializerProvider(5);
        cache = new StaticLocal(defaultFactory);

        long light1 = ColorKt.color(4282550004L);
        colors = new ColorPair(light1, ColorAlpha.withAlpha(light1, 0.4f));
    }

    @NotNull
    public static final ColorPair colors;
}
