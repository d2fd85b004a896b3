/*
 * Turns request data into a queued HTTP request. It attaches a rate limiter chosen by HTTP method
 * and logs the method, endpoint and body before enqueueing.
 */
package com;

import com.usabilla.sdk.ubform.Logger;

import org.jetbrains.annotations.NotNull;

public final class RequestInterceptor implements RequestExecutor {

    @NotNull
    public final RequestQueue client;

    @NotNull
    public final RateLimiter defaultLimiter;
    @NotNull
    public final RateLimiter writeLimiter;

    public RequestInterceptor(@NotNull RequestQueue requestQueue, @NotNull RequestConverter requestConverter) {
        this.client = requestQueue;
        this.defaultLimiter = new RateLimiter(0.0f, 10000, 0);
        this.writeLimiter = new RateLimiter(0.0f, 20000, 1);
    }

    @Override
    public final void sendRequest(@NotNull RequestData requestData, @NotNull CompletionHolder completionHolder) {
        try {
            BodyRequest request = RequestConverter.convert(requestData, completionHolder);
            // The comparison is case-sensitive, so only an exact PATCH or POST uses writeLimiter;
            // any other value, including lowercase forms, gets defaultLimiter.
            String method = requestData.getMethod();
            // Requests that write data use their own limiter
            if (method.equals("PATCH") || method.equals("POST")) {
                request.limiter = this.writeLimiter;
            } else {
                request.limiter = this.defaultLimiter;
            }
            Logger.a.logInfo(request.method + ", " + request.endpoint + ", " + request.getBodyBytes());
            this.client.enqueue(request);
        } catch (ConversionException unused) {
            // A conversion failure is only logged, so the request is never enqueued and this
            // method does nothing further with completionHolder.
            Logger.a.logError("Could not convert request for usabilla internal HTTP client");
        }
    }
}
