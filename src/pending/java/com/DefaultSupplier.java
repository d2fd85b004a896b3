/*
 * Function that builds a new ColorUtils from a fixed packed color each time it is invoked.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0<ColorUtils> {

    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final ColorUtils invoke() {
        long color = SpanFactory.colorOf(1308617531);
        return new ColorUtils(color);
    }
}
