package com;

public final class ColorDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Both return values are discarded. Only DEFAULT_VALUE is kept.
        SpanFactory.createColor(4284900966L);
        androidx.compose.foundation.layout.f.a(0.0F, 0.0F, 3);
    }
}
