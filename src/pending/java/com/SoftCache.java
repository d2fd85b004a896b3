/*
 * Per-class serializer cache. LazyClassValue gives each class a slot whose SoftReference holds a
 * CacheEntry, and the factory rebuilds that entry whenever the slot is empty or the garbage
 * collector has cleared it.
 */
package com;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SoftCache<T> implements SerializerLookup<T> {
    @NotNull
    public final LazyClassValue<CacheEntry<T>> cache = new LazyClassValue<>();

    @NotNull
    public final Function1<PolymorphicScope<?>, TypeSerializer<T>> factory;

    public SoftCache(@NotNull Function1<? super PolymorphicScope<?>, ? extends TypeSerializer<T>> factory) {
        this.factory = (Function1<PolymorphicScope<?>, TypeSerializer<T>>) (Function1) factory;
    }

    @Override
    public final TypeSerializer<T> serializerFor(@NotNull PolymorphicScope<Object> polymorphicScope) {
        ValueFactory2 cached = this.cache.get(((ClassTypeRef) polymorphicScope).javaClass());
        Object entry = cached.reference.get();
        // Double-checked creation: the unlocked read is the fast path, and the recheck under the
        // slot's lock keeps two threads from both calling the factory for the same empty slot.
        if (entry == null) {
            synchronized (cached) {
                entry = cached.reference.get();
                if (entry == null) {
                    entry = new CacheEntry<>(this.factory.invoke(polymorphicScope));
                    cached.reference = new SoftReference<>(entry);
                }
            }
        }
        // The local entry holds a strong reference, so the entry cannot be collected between the
        // check and this read.
        return ((CacheEntry) entry).serializer;
    }
}
