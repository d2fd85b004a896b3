package com;

import kotlin.jvm.functions.Function0;

/**
 * Reads the AppsFlyer id from the graph's holder each time it is asked (null until known).
 */
public final class AppsFlyerIdReader implements Function0<String> {
    public final AppsFlyerIdHolder holder;

    public AppsFlyerIdReader(AppsFlyerIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public String invoke() {
        return holder.id;
    }
}
