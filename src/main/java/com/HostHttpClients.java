package com;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The HTTP clients per host (AppComponent case 2): a client pinned to its TLS config for each host
 * that has one, and the default client for every other host.
 */
public final class HostHttpClients {
    public final Map<?, ?> clientsByHost;
    public final OkHttpClient defaultClient;
    public final ApiFactory apiFactory;

    public HostHttpClients(Map<?, ?> clientsByHost, OkHttpClient defaultClient,
            ApiFactory apiFactory) {
        this.clientsByHost = clientsByHost;
        this.defaultClient = defaultClient;
        this.apiFactory = apiFactory;
    }
}
