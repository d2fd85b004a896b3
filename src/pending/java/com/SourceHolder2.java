/*
 * Holds an HTTP client config as its base. A null argument is stored first, and then getClass
 * throws NullPointerException.
 */
package com;

public final class SourceHolder2 implements SourceProvider {
    public final HttpClientConfig base;

    public SourceHolder2(HttpClientConfig okHttpClient) {
        this.base = okHttpClient;
        okHttpClient.getClass();
    }
}
