/*
 * Call factory that forwards each request to the factory returned by the held value's getValue,
 * fetched anew on every newCall.
 */
package com;

public final class DelegatingFactory implements HttpCall.Factory {
    public final Logger2 lazyDelegate;

    public DelegatingFactory(Logger2 logger2) {
        this.lazyDelegate = logger2;
    }

    @Override // com.HttpCall.Factory
    public final HttpCall newCall(HttpRequest httpRequest) {
        return ((HttpCall.Factory) this.lazyDelegate.getValue()).newCall(httpRequest);
    }
}
