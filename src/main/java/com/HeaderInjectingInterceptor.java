/*
 * Adds analytics identifier headers to each request passing through the OkHttp chain. Two
 * providers supply the identifiers through their payload objects, which are read again on every
 * request. When neither identifier can be sent, the original request is forwarded untouched;
 * otherwise a copy carrying the headers goes on.
 */
package com;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInjectingInterceptor implements Interceptor {
    @NotNull
    public final AppsFlyerIdSource appsFlyerProvider;
    @NotNull
    public final AppsFlyerIdSource advertisingIdProvider;

    public HeaderInjectingInterceptor(@NotNull AppsFlyerIdSource appsFlyerProvider, @NotNull AppsFlyerIdSource advertisingIdProvider) {
        this.appsFlyerProvider = appsFlyerProvider;
        this.advertisingIdProvider = advertisingIdProvider;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain requestChain) throws IOException {
        Interceptor.Chain realRequestChain = requestChain;
        Request httpRequest = realRequestChain.request();
        Map<String, String> headers = MapsKt.createMapBuilder();
        // The payload must be a TextHolder, or the cast throws ClassCastException.
        String advertisingId = ((TextHolder) this.advertisingIdProvider.payload).text;
        if (advertisingId != null) {
            headers.put("X-User-Analytics-Advertising-Id", advertisingId);
            // The second identifier is read and sent only when the advertising one is present, so
            // a missing advertising ID suppresses both headers.
            String appsFlyerId = ((AppsFlyerIdHolder) this.appsFlyerProvider.payload).id;
            if (appsFlyerId != null) {
                headers.put("X-User-Analytics-Appsflyer-Id", appsFlyerId);
            }
        }
        Map<String, String> builtHeaders = MapsKt.build(headers);
        // With no identifiers, the original request goes on unchanged and no rebuild is needed.
        if (builtHeaders.isEmpty()) {
            return realRequestChain.proceed(httpRequest);
        }
        Request.Builder builder = httpRequest.newBuilder();
        Set<Map.Entry<String, String>> entrySet = builtHeaders.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry element = (Map.Entry) it.next();
            String name = (String) element.getKey();
            String value = (String) element.getValue();
            // header replaces any existing value of the same name rather than adding a second one.
            builder.header(name, value);
        }
        return realRequestChain.proceed(builder.build());
    }
}
