package com;

import io.sentry.ISpan;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The span callback that AppComponent hands to the REST clients' Sentry interceptor: each HTTP
 * call's span is kept as the interceptor made it. The graph also takes one instance among its
 * modules.
 */
public final class NetworkCallbacks implements SentryOkHttpInterceptor.BeforeSpanCallback {
    public final int kind;

    public NetworkCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public ISpan execute(ISpan span, Request request, Response response) {
        return span;
    }
}
