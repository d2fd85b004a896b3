package com;

/**
 * The AppsFlyer id source of the tracking-headers interceptor (AppComponent case 21): it carries the
 * graph's AppsFlyer id holder as its payload, which HeaderInjectingInterceptor reads on each request.
 */
public final class AppsFlyerIdSource {
    public final int kind;
    public final Object payload;

    public AppsFlyerIdSource(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
