package com;

import android.content.Context;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one channel per endpoint during construction and maps each of that endpoint's services to
 * it, so services of one endpoint share a channel.
 */
public final class ChannelRegistry {
    @NotNull
    public final Map<PolymorphicScope<?>, AbstractSessionHandler> channels;

    public ChannelRegistry(@NotNull Context context, @NotNull AppIdProvider endpointsProvider, @NotNull List<CallInterceptor> interceptors,
            @NotNull Provider2<List<? extends MtlsKey>> keyProvider, @NotNull NamedSource2 userAgentProvider) {
        ArrayList endpoints = endpointsProvider.endpoints();
        ArrayList entries = new ArrayList<>();
        for (GrpcEndpoint endpoint : (ArrayList<GrpcEndpoint>) endpoints) {
            List endpointInterceptors;
            // A filtered copy is made, so the caller's interceptor list is never changed.
            if (endpoint.authHeadersOnly) {
                ArrayList filtered = new ArrayList<>();
                endpointInterceptors = filtered;
                Iterator<CallInterceptor> iterator = interceptors.iterator();
                while (iterator.hasNext()) {
                    CallInterceptor interceptor = iterator.next();
                    // Endpoints with this flag are built without these interceptors
                    if (!(interceptor instanceof FilteredInterceptor)) {
                        filtered.add(interceptor);
                    }
                }
            } else {
                // Other endpoints use the caller's list directly.
                endpointInterceptors = interceptors;
            }
            boolean unsafe = endpoint.unsafe;
            boolean plaintext = endpoint.plaintext;
            String host = endpoint.host;
            int port = endpoint.port;
            Number mtlsKeyIndex = endpoint.mtlsKeyIndex;
            SSLSocketFactory mtlsSocketFactory;
            if (mtlsKeyIndex != null) {
                // keyProvider is queried once per endpoint. When no key results, no client socket
                // factory is set.
                MtlsKey key = (MtlsKey) CollectionsKt.L(mtlsKeyIndex.intValue(), keyProvider.get());
                mtlsSocketFactory = key != null ? key.socketFactory : null;
            } else {
                mtlsSocketFactory = null;
            }
            String userAgent = userAgentProvider.getName();
            Object builderDefaults = GrpcChannelBuilder.DEFAULTS;
            Logger grpcLogger = GrpcDefaults.LOGGER;
            String authority;
            try {
                // The authority is derived from host and port, for example host h with port 443
                // gives h:443. A bad pair becomes an IllegalArgumentException naming both.
                authority = new URI(null, null, host, port, null, null, null).getAuthority();
            } catch (URISyntaxException e) {
                String message = "Invalid host or port: " + host + " " + port;
                throw new IllegalArgumentException(message, e);
            }
            GrpcChannelBuilder builder = new GrpcChannelBuilder(authority);
            if (unsafe) {
                // Endpoints marked unsafe use their own socket factory with the platform's default trust
                SSLSocketFactory defaultTrustFactory;
                try {
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, null, new SecureRandom());
                    defaultTrustFactory = sslContext.getSocketFactory();
                } catch (Exception e) {
                    // Any failure here aborts building the whole registry, not just this endpoint.
                    throw new RuntimeException(e);
                }
                builder.sslSocketFactory(defaultTrustFactory);
            } else if (mtlsSocketFactory != null) {
                builder.sslSocketFactory(mtlsSocketFactory);
            }
            TimeUnit unit = TimeUnit.SECONDS;
            // The timeout is 30 seconds, raised to MIN_TIMEOUT_NANOS if that is larger.
            builder.keepAliveTimeoutNanos = Math.max(builder.keepAliveTimeoutNanos = unit.toNanos(30L), KeepAliveLimits.MIN_TIMEOUT_NANOS);
            // The time is 40 seconds, raised to the minimum. At or above the threshold it becomes
            // Long.MAX_VALUE, which turns keep-alive off further down.
            if ((builder.keepAliveTimeNanos = Math.max(builder.keepAliveTimeNanos = unit.toNanos(40L), KeepAliveLimits.MIN_TIME_NANOS))
                    >= GrpcChannelBuilder.INFINITE_THRESHOLD_NANOS) {
                builder.keepAliveTimeNanos = Long.MAX_VALUE;
            }
            // A semicolon is appended to the user agent.
            builder.delegate.userAgent = userAgent + ";";
            DelegateProvider provider = new DelegateProvider(builder);
            provider.context = context;
            // These must be added before the interceptor list is copied below, or they are left
            // out of the channel.
            provider.builder.delegate.interceptors.addAll(endpointInterceptors);
            if (plaintext) {
                // Switching to plaintext changes the ordinal checked below, so the transport gets
                // no SSL factory.
                provider.builder.negotiationType = GrpcChannelBuilder.NegotiationType.PLAINTEXT;
            }
            ChannelImplBuilder delegate = provider.builder.delegate;
            Object referenceQueue = OrphanTrackingChannel.REF_QUEUE;
            Object channelDefaults = ChannelImpl.DEFAULTS;
            GrpcChannelBuilder owner = delegate.transportFactoryBuilder.this$0;
            boolean enableKeepAlive = owner.keepAliveTimeNanos != Long.MAX_VALUE;
            ValueProvider3<Executor> executorPool = owner.transportExecutorPool;
            ValueProvider3<ScheduledExecutorService> scheduledPool = owner.scheduledExecutorPool;
            int ordinal = owner.negotiationType.ordinal();
            SSLSocketFactory transportSocketFactory;
            // Ordinal 0 gets an SSL socket factory, ordinal 1 none, and any other value throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    String message = "Unknown negotiation type: " + owner.negotiationType;
                    throw new RuntimeException(message);
                }
                transportSocketFactory = null;
            } else {
                try {
                    // The default-context factory is created once and cached on the builder, so
                    // later endpoints reuse it.
                    if (owner.cachedSslSocketFactory == null) {
                        owner.cachedSslSocketFactory = SSLContext.getInstance("Default", SecurityProviders.DEFAULT.provider).getSocketFactory();
                    }
                    transportSocketFactory = owner.cachedSslSocketFactory;
                } catch (GeneralSecurityException e) {
                    throw new RuntimeException("TLS Provider failure", e);
                }
            }
            TlsSpec connectionSpec = owner.connectionSpec;
            int maxInboundMessageSize = owner.maxInboundMessageSize;
            long keepAliveTimeNanos = owner.keepAliveTimeNanos;
            long keepAliveTimeoutNanos = owner.keepAliveTimeoutNanos;
            int flowControlWindow = owner.flowControlWindow;
            int maxInboundMetadataSize = owner.maxInboundMetadataSize;
            TransportTracer.Factory tracerFactory = owner.transportTracerFactory;
            GrpcChannelBuilder.TransportFactory transportFactory = new GrpcChannelBuilder.TransportFactory(executorPool, scheduledPool,
                    transportSocketFactory, connectionSpec, maxInboundMessageSize, enableKeepAlive, keepAliveTimeNanos,
                    keepAliveTimeoutNanos, flowControlWindow, maxInboundMetadataSize, tracerFactory);
            BackoffDelay.Builder backoffProvider = new BackoffDelay.Builder();
            SharedResources.Resource sharedExecutor = GrpcDefaults.SHARED_CHANNEL_EXECUTOR;
            SharedPool executorResourcePool = new SharedPool<>(sharedExecutor);
            ValueSupplier stopwatchSupplier = GrpcDefaults.STOPWATCH_SUPPLIER;
            // A snapshot of the delegate's interceptors. Anything added to the delegate afterwards
            // is not seen by the channel.
            ArrayList channelInterceptors = new ArrayList<>(delegate.interceptors);
            synchronized (CensusSupport.class) {}
            // Stats come through reflection. If the class or method is missing or the call fails,
            // the failure is logged at FINE and the channel is built without it.
            if (delegate.statsEnabled) {
                CallInterceptor statsInterceptor;
                try {
                    Class<?> accessor = Class.forName("io.grpc.census.InternalCensusStatsAccessor");
                    Method method = accessor.getDeclaredMethod("getClientInterceptor", boolean.class, boolean.class, boolean.class, boolean.class);
                    statsInterceptor = (CallInterceptor) method.invoke(null, delegate.recordStartedRpcs, delegate.recordFinishedRpcs,
                            Boolean.FALSE, delegate.recordRealTimeMetrics);
                } catch (ClassNotFoundException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    statsInterceptor = null;
                } catch (NoSuchMethodException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    statsInterceptor = null;
                } catch (IllegalAccessException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    statsInterceptor = null;
                } catch (InvocationTargetException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    statsInterceptor = null;
                }
                if (statsInterceptor != null) {
                    // Inserted at index 0, so it runs ahead of the configured interceptors.
                    channelInterceptors.add(0, statsInterceptor);
                }
            }
            if (delegate.tracingEnabled) {
                CallInterceptor tracingInterceptor;
                try {
                    Class<?> accessor = Class.forName("io.grpc.census.InternalCensusTracingAccessor");
                    tracingInterceptor = (CallInterceptor) accessor.getDeclaredMethod("getClientInterceptor").invoke(null);
                } catch (ClassNotFoundException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    tracingInterceptor = null;
                } catch (NoSuchMethodException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    tracingInterceptor = null;
                } catch (IllegalAccessException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    tracingInterceptor = null;
                } catch (InvocationTargetException e) {
                    ChannelImplBuilder.LOGGER.log(Level.FINE, "Unable to apply census stats", e);
                    tracingInterceptor = null;
                }
                if (tracingInterceptor != null) {
                    // Also inserted at index 0, after stats, so tracing ends up first and stats
                    // second.
                    channelInterceptors.add(0, tracingInterceptor);
                }
            }
            ChannelImpl channelImpl = new ChannelImpl(delegate, transportFactory, backoffProvider, executorResourcePool, stopwatchSupplier,
                    channelInterceptors);
            ReferenceQueue<OrphanTrackingChannel> refQueue = OrphanTrackingChannel.REF_QUEUE;
            ConcurrentHashMap refs = OrphanTrackingChannel.REFS;
            OrphanTrackingChannel channel = new OrphanTrackingChannel(channelImpl);
            // The reference is not assigned here. It is handed the shared queue and refs map.
            new OrphanTrackingChannel.ChannelReference(channel, channelImpl, refQueue, refs);
            Context channelContext = provider.context;
            DelegateProvider.ContextChannel contextChannel = new DelegateProvider.ContextChannel(channel, channelContext);
            Iterable services = endpoint.services.items;
            // Presized from the services count, with 10 when the size is unknown.
            int capacity = CollectionUtils.sizeOrDefault(services, 10);
            ArrayList pairs = new ArrayList<>(capacity);
            for (PolymorphicScope service : (Iterable<PolymorphicScope>) services) {
                pairs.add(new Pair(service, contextChannel));
            }
            CollectionCopy.addAllTo(pairs, entries);
        }
        // The map is built once, after every endpoint has been processed.
        this.channels = MapUtils.toMap(entries);
    }

    @NotNull
    public final AbstractSessionHandler getChannel(@NotNull kotlin.reflect.KClass service) {
        Object obj = this.channels.get(service);
        // A service with no registered endpoint throws, naming the class's simple name.
        if (obj == null) {
            String message = "GRPC endpoint for " + service.javaClass().getSimpleName() + " not found.";
            throw new IllegalArgumentException(message.toString());
        }
        return (AbstractSessionHandler) obj;
    }
}
