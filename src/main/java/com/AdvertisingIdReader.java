package com;

import kotlin.jvm.functions.Function0;

/**
 * Reads the advertising id from the graph's holder each time it is asked (null until the background
 * load has put one there).
 */
public final class AdvertisingIdReader implements Function0<String> {
    public final TextHolder holder;

    public AdvertisingIdReader(TextHolder holder) {
        this.holder = holder;
    }

    @Override
    public String invoke() {
        return holder.text;
    }
}
