package com;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Adds analytics id headers to each outgoing request, reading both ids from their providers on
 * every call.
 */
public final class HeaderInjectingInterceptor implements HttpInterceptor {
    @NotNull
    public final AppsFlyerIdSource appsFlyerProvider;
    @NotNull
    public final SwitchedAction advertisingIdProvider;

    public HeaderInjectingInterceptor(@NotNull AppsFlyerIdSource appsFlyerProvider, @NotNull SwitchedAction advertisingIdProvider) {
        this.appsFlyerProvider = appsFlyerProvider;
        this.advertisingIdProvider = advertisingIdProvider;
    }

    @Override
    @NotNull
    public final HttpResponse intercept(@NotNull HttpInterceptor.RequestChain requestChain) throws IOException {
        RealRequestChain realRequestChain = (RealRequestChain) requestChain;
        HttpRequest httpRequest = realRequestChain.request;
        BuildableMap headers = new BuildableMap();
        String advertisingId = ((TextHolder) this.advertisingIdProvider.payload).text;
        // The AppsFlyer id is sent only alongside an advertising id. Without an advertising id,
        // neither header is added, even when the AppsFlyer id is known.
        if (advertisingId != null) {
            headers.put("X-User-Analytics-Advertising-Id", advertisingId);
            String appsFlyerId = ((AppsFlyerIdHolder) this.appsFlyerProvider.payload).id;
            if (appsFlyerId != null) {
                headers.put("X-User-Analytics-Appsflyer-Id", appsFlyerId);
            }
        }
        BuildableMap builtHeaders = headers.build();
        // With nothing to add, the original request is passed on as is instead of being rebuilt.
        if (builtHeaders.isEmpty()) {
            return realRequestChain.proceed(httpRequest);
        }
        HttpRequest.HttpRequestBuilder builder = httpRequest.newBuilder();
        Set<Map.Entry<String, String>> entrySet = builtHeaders.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry element = (Map.Entry) it.next();
            String name = (String) element.getKey();
            String value = (String) element.getValue();
            builder.headerBuilder.putHeader(name, value);
        }
        return realRequestChain.proceed(builder.build());
    }
}
