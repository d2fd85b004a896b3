/*
 * Caches one TypeSerializer per Java class, building it on the first request through the factory
 * given at construction. When two threads miss at once, both may run the factory, but putIfAbsent
 * keeps only the first stored holder and both callers return its serializer.
 */
package com;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ClassKeyedProviderCache<T> implements ProviderCache<T> {

    @NotNull
    public final Function1<kotlin.reflect.KClass<?>, TypeSerializer<T>> factory;

    @NotNull
    public final ConcurrentHashMap<Class<?>, SerializerHolder<T>> cache;

    public ClassKeyedProviderCache(@NotNull Function1<? super kotlin.reflect.KClass<?>, ? extends TypeSerializer<T>> factory) {
        this.factory = (Function1<kotlin.reflect.KClass<?>, TypeSerializer<T>>) (Function1) factory;
        this.cache = new ConcurrentHashMap<>();
    }

    @Override
    public final TypeSerializer<T> get(@NotNull kotlin.reflect.KClass<Object> type) {
        // The KClass must be a ClassRefImpl; entries are keyed by its Java class, so two KClass
        // objects for one class share an entry.
        Class javaClass = ((ClassRefImpl) type).getJavaClass();
        ConcurrentHashMap cacheMap = this.cache;
        Object entry = cacheMap.get(javaClass);
        if (entry == null) {
            entry = new SerializerHolder<>(this.factory.invoke(type));
            Object putIfAbsent = cacheMap.putIfAbsent(javaClass, entry);
            if (putIfAbsent != null) {
                entry = putIfAbsent;
            }
        }
        return ((SerializerHolder) entry).serializer;
    }
}
