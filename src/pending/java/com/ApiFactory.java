package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one REST adapter per endpoint and maps each declared service class to the adapter of its
 * endpoint.
 */
public final class ApiFactory {
    @NotNull
    public final Map<KClassRef<?>, RestAdapter> services;
    @NotNull
    public final LinkedHashMap cache = new LinkedHashMap();

    public ApiFactory(@NotNull InterceptorSet adapters, @NotNull List list, @NotNull SerializationConverter.Factory aVar, @NotNull AppIdProvider apiUrlProvider, @NotNull Provider2 tlsKeysProvider) {
        HttpClient.Builder builder = new HttpClient.Builder();
        // Interceptors from the set are added before those in the list, so they run first.
        Iterator it = adapters.iterator();
        while (it.hasNext()) {
            builder.addInterceptor((Interceptor) it.next());
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            builder.addInterceptor((Interceptor) it2.next());
        }
        builder.connectTimeout(30L);
        builder.readTimeout(30L);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        // The whole call is capped at five minutes, on top of the 30 second connect, read and
        // write limits.
        builder.callTimeoutMillis = DurationUtils.checkDuration("timeout", 5L, TimeUnit.MINUTES);
        HttpClient baseClient = new HttpClient(builder);
        ArrayList endpoints = apiUrlProvider.getEndpoints();
        ArrayList pairs = new ArrayList();
        for (RestEndpoint endpoint : (ArrayList<RestEndpoint>) endpoints) {
            Integer num = endpoint.mtlsKeyIndex;
            HttpClient client;
            if (num != null) {
                // The index picks an entry in the provider's list; an index out of range throws
                // here and aborts construction.
                MtlsKeys keys = (MtlsKeys) ((List) tlsKeysProvider.get()).get(num.intValue());
                // The mutual-TLS client derives from the base client, so it keeps its interceptors
                // and timeouts and only swaps the socket factory.
                HttpClient.Builder mtlsBuilder = baseClient.newBuilder();
                mtlsBuilder.sslSocketFactory(keys.sslSocketFactory, keys.trustManager);
                client = new HttpClient(mtlsBuilder);
            } else {
                // Endpoints without a key index share the single base client.
                client = baseClient;
            }
            RestAdapter.Builder restBuilder = new RestAdapter.Builder();
            restBuilder.baseUrl(endpoint.apiUrl);
            CallFailureHandler failureHandler = CallFailureHandler.INSTANCE;
            String2 failureFactory = new String2(new FailureHandlerReference(2, failureHandler, CallFailureHandler.class, "onFailure",
                    "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0));
            ArrayList factories = restBuilder.factories;
            // Failure-reporting factories are registered before the serialization converter
            // factory, so they are consulted first.
            factories.add(failureFactory);
            factories.add(new FailureAdapterFactory(new ErrorReporter(2, failureHandler, CallFailureHandler.class, "onFailure", "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0)));
            restBuilder.addFactory(aVar);
            restBuilder.client = client;
            RestAdapter restAdapter = restBuilder.build();
            Iterable classes = endpoint.services.classes;
            ArrayList endpointPairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(classes, 10));
            for (KClassRef service : (Iterable<KClassRef>) classes) {
                endpointPairs.add(new Pair(service, restAdapter));
            }
            Iterables.addAll(endpointPairs, pairs);
        }
        // If two endpoints declare the same service class, only one adapter is kept for it in the
        // map.
        this.services = MapUtils.toMap(pairs);
    }

    @NotNull
    public final Object create(@NotNull ServiceClass serviceClass) {
        LinkedHashMap cache = this.cache;
        Object service = cache.get(serviceClass);
        if (service == null) {
            Object restAdapter = services.get(serviceClass);
            // Throws IllegalArgumentException for a service class that no endpoint declares.
            if (restAdapter == null) {
                String s = "API implementation of " + serviceClass.getJavaClass().getSimpleName() + " not found.";
                throw new IllegalArgumentException(s.toString());
            }
            Object created = ((RestAdapter) restAdapter).create(serviceClass.getJavaClass());
            cache.put(serviceClass, created);
            return created;
        }
        return service;
    }
}
