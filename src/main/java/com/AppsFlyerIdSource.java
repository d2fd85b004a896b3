package com;

/**
 * An id source of the tracking-headers interceptor (AppComponent case 21): it carries the graph's
 * AppsFlyer id holder (kind 4) or the advertising id's TextHolder (kind 3) as its payload, which
 * HeaderInjectingInterceptor reads on each request.
 */
public final class AppsFlyerIdSource {
    public final int kind;
    public final Object payload;

    public AppsFlyerIdSource(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
