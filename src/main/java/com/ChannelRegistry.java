/*
 * Builds one gRPC channel per configured endpoint at construction and indexes it by every service
 * class that endpoint lists, so services of one endpoint share a channel. For each endpoint an
 * OkHttp builder gets an interceptor list, a TLS socket factory, keep-alive timing, a user agent
 * and, where asked, plaintext mode. The socket factory is a default one for unsafe endpoints, or
 * otherwise an mTLS one picked by key index. getChannel then only reads the finished map and fails
 * for any service no endpoint named.
 */
package com;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import dagger.Lazy;

import io.grpc.ClientInterceptor;
import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class ChannelRegistry {
    /**
     * Maps each service class to its channel; assigned once, in the constructor.
     */
    @NotNull
    public final Map<KClass<?>, ManagedChannel> channels;

    public ChannelRegistry(@NotNull Context context, @NotNull AppIdProvider endpointsProvider, @NotNull List<? extends ClientInterceptor> interceptors,
            @NotNull Lazy<? extends List<? extends TlsConfig>> keyProvider, @NotNull UserAgentProvider userAgentProvider) {
        // Endpoints are read once, and channels for all of them are built eagerly here, before any
        // is requested.
        ArrayList endpoints = endpointsProvider.endpoints();
        ArrayList entries = new ArrayList<>();
        for (GrpcEndpoint endpoint : (ArrayList<GrpcEndpoint>) endpoints) {
            List endpointInterceptors;
            // For these endpoints every FilteredInterceptor is dropped and the rest keep their
            // order, e.g. [A, F, B] with F filtered gives [A, B].
            if (endpoint.authHeadersOnly) {
                ArrayList filtered = new ArrayList<>();
                endpointInterceptors = filtered;
                Iterator<? extends ClientInterceptor> iterator = interceptors.iterator();
                while (iterator.hasNext()) {
                    ClientInterceptor interceptor = iterator.next();
                    // Endpoints with this flag are built without these interceptors
                    if (!(interceptor instanceof FilteredInterceptor)) {
                        filtered.add(interceptor);
                    }
                }
            } else {
                // Other endpoints share the caller's list itself rather than a copy.
                endpointInterceptors = interceptors;
            }
            boolean unsafe = endpoint.unsafe;
            boolean plaintext = endpoint.plaintext;
            String host = endpoint.host;
            int port = endpoint.port;
            Number mtlsKeyIndex = endpoint.mtlsKeyIndex;
            SSLSocketFactory mtlsSocketFactory;
            // The key list is asked of the Lazy only for endpoints that name an index; getOrNull
            // turns an index outside the list, such as 2 with two configs, into no mTLS factory
            // instead of an exception.
            if (mtlsKeyIndex != null) {
                TlsConfig key = (TlsConfig) CollectionsKt.getOrNull(keyProvider.get(), mtlsKeyIndex.intValue());
                mtlsSocketFactory = key != null ? key.socketFactory : null;
            } else {
                mtlsSocketFactory = null;
            }
            String userAgent = userAgentProvider.getName();
            // The authority is derived from host and port (host h with port 443 gives h:443); a bad
            // pair becomes an IllegalArgumentException naming both.
            OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(host, port);
            // The unsafe branch takes precedence, so an mTLS factory found above is not applied to
            // an unsafe endpoint.
            if (unsafe) {
                // Endpoints marked unsafe use their own socket factory with the platform's default trust
                SSLSocketFactory defaultTrustFactory;
                try {
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, null, new SecureRandom());
                    defaultTrustFactory = sslContext.getSocketFactory();
                } catch (Exception e) {
                    // Any failure creating or initialising the context aborts construction of the
                    // whole registry.
                    throw new RuntimeException(e);
                }
                builder.sslSocketFactory(defaultTrustFactory);
            } else if (mtlsSocketFactory != null) {
                builder.sslSocketFactory(mtlsSocketFactory);
            }
            TimeUnit unit = TimeUnit.SECONDS;
            // Keep-alive pings every 40 seconds, each answered within 30 (the builder raises both
            // to its minimums).
            builder.keepAliveTimeout(30L, unit);
            builder.keepAliveTime(40L, unit);
            // A semicolon is appended to the provider's name, so "App/1.0" is sent as "App/1.0;".
            builder.userAgent(userAgent + ";");
            builder.intercept((List<ClientInterceptor>) endpointInterceptors);
            if (plaintext) {
                // Plaintext endpoints get no SSL socket factory.
                builder.usePlaintext();
            }
            // grpc-android (AndroidChannelBuilder, whose channel follows the device's network changes) is not
            // served: the OkHttp channel is used as built.
            ManagedChannel channel = builder.build();
            // Every service class of this endpoint is paired with the same channel; if the
            // iterable is not a collection, the list starts at capacity 10.
            Iterable services = endpoint.services.classes;
            int capacity = CollectionsKt.collectionSizeOrDefault(services, 10);
            ArrayList pairs = new ArrayList<>(capacity);
            for (KClass<?> service : (Iterable<KClass<?>>) services) {
                pairs.add(new Pair(service, channel));
            }
            entries.addAll(pairs);
        }
        // If two endpoints list the same service class, the pair added later wins, so the later
        // endpoint's channel serves it.
        this.channels = MapsKt.toMap(entries);
    }

    @NotNull
    public final ManagedChannel getChannel(@NotNull kotlin.reflect.KClass service) {
        Object obj = this.channels.get(service);
        // An unknown service yields an IllegalArgumentException carrying its simple class name,
        // e.g. "GRPC endpoint for FooService not found."
        if (obj == null) {
            String message = "GRPC endpoint for " + JvmClassMappingKt.getJavaClass(service).getSimpleName() + " not found.";
            throw new IllegalArgumentException(message.toString());
        }
        return (ManagedChannel) obj;
    }
}
