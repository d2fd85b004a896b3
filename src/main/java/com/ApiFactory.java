/*
 * Builds one Retrofit instance per REST endpoint and maps each service class of that endpoint to
 * it, then creates and caches service proxies on demand. The constructor assembles a shared
 * OkHttpClient from two interceptor collections and fixed timeouts. When an endpoint names a key
 * index, the endpoint gets a derived client with its own TLS socket factory. The constructor then
 * fills services, and create and getService look a class up there.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import dagger.Lazy;
import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

public final class ApiFactory {
    /**
     * Maps each service class to the Retrofit of the endpoint that lists it; if two endpoints list
     * the same class, toMap keeps the later pair.
     */
    @NotNull
    public final Map<KClass<?>, Retrofit> services;
    @NotNull
    public final LinkedHashMap cache = new LinkedHashMap();

    /**
     * Interceptors from adapters are added before those from list, and OkHttp runs application
     * interceptors in the order they were added.
     */
    public ApiFactory(@NotNull Set adapters, @NotNull List list, @NotNull Converter.Factory aVar, @NotNull AppIdProvider apiUrlProvider, @NotNull Lazy tlsKeysProvider) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Iterator it = adapters.iterator();
        while (it.hasNext()) {
            builder.addInterceptor((Interceptor) it.next());
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            builder.addInterceptor((Interceptor) it2.next());
        }
        // Connect, read and write each wait up to 30 seconds, while callTimeout caps the whole
        // call, including redirects and retries, at 5 minutes.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.callTimeout(5L, TimeUnit.MINUTES);
        OkHttpClient baseClient = builder.build();
        ArrayList endpoints = apiUrlProvider.getEndpoints();
        ArrayList pairs = new ArrayList();
        for (RestEndpoint endpoint : (ArrayList<RestEndpoint>) endpoints) {
            Integer num = endpoint.getMtlsKeyIndex();
            OkHttpClient client;
            // tlsKeysProvider is read only here, so its keys load only if some endpoint sets an
            // index; an index past the end of the list throws IndexOutOfBoundsException.
            if (num != null) {
                TlsConfig keys = (TlsConfig) ((List) tlsKeysProvider.get()).get(num.intValue());
                // newBuilder keeps the shared interceptors and timeouts and replaces only the
                // socket factory and trust manager.
                OkHttpClient.Builder mtlsBuilder = baseClient.newBuilder();
                mtlsBuilder.sslSocketFactory(keys.socketFactory, keys.trustManager);
                client = mtlsBuilder.build();
            } else {
                client = baseClient;
            }
            Retrofit.Builder restBuilder = new Retrofit.Builder();
            restBuilder.baseUrl(endpoint.getApiUrl());
            CallFailureHandler failureHandler = CallFailureHandler.INSTANCE;
            // Each endpoint's Retrofit gets this adapter factory, built around a function
            // reference to CallFailureHandler.onFailure.
            ResultCallAdapterFactory2 failureFactory = new ResultCallAdapterFactory2(new FailureHandlerReference(2, failureHandler, CallFailureHandler.class, "onFailure",
                    "onFailure(Lretrofit2/Call;Ljava/lang/Throwable;)V", 0));
            List factories = restBuilder.callAdapterFactories();
            factories.add(failureFactory);
            // ResultCallAdapterFactory adapts the same FetchResult services, so it is not added here.
            restBuilder.addConverterFactory(aVar);
            restBuilder.client(client);
            Retrofit restAdapter = restBuilder.build();
            Iterable classes = endpoint.getServices().classes;
            // Every service class of this endpoint is paired with the single Retrofit built above.
            ArrayList endpointPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(classes, 10));
            for (KClass service : (Iterable<KClass>) classes) {
                endpointPairs.add(new Pair(service, restAdapter));
            }
            pairs.addAll(endpointPairs);
        }
        this.services = MapsKt.toMap(pairs);
    }

    @NotNull
    public final Object create(@NotNull KClass serviceClass) {
        LinkedHashMap cache = this.cache;
        Object service = cache.get(serviceClass);
        if (service == null) {
            Object restAdapter = services.get(serviceClass);
            if (restAdapter == null) {
                String s = "API implementation of " + JvmClassMappingKt.getJavaClass(serviceClass).getSimpleName() + " not found.";
                throw new IllegalArgumentException(s.toString());
            }
            Object created = ((Retrofit) restAdapter).create(JvmClassMappingKt.getJavaClass(serviceClass));
            cache.put(serviceClass, created);
            return created;
        }
        return service;
    }

    /** The service [serviceClass] of its endpoint: the name the repositories call it by. */
    @NotNull
    public final <T> T getService(@NotNull KClass<T> serviceClass) {
        // The cast is unchecked, but the proxy was created for the Java class of serviceClass, so
        // it is a T.
        return (T) create(serviceClass);
    }
}
