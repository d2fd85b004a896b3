/*
 * A coroutine context element that carries no data and is identified by one shared static key, so
 * it works as a marker that lookups by that key can find. Its get, minusKey and plus delegate to
 * the Kotlin standard default implementations, which treat a single element as a one-entry
 * context.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineElement implements CoroutineContext.Element {
    /**
     * Returned by getKey for every instance, so all instances share one key. When contexts are
     * combined with plus, an instance on the right replaces one already present.
     */
    @NotNull
    public static final Key2 key = new Key2();

    public static final class Key2 implements CoroutineContext.Key<com.CoroutineElement> {
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final <R> R fold(R r, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // Folding a single element applies the function once, to the initial value and this
        // element.
        return (R) function2.invoke(r, this);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> contextKey) {
        return (E) CoroutineContext.Element.DefaultImpls.get(this, contextKey);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    @NotNull
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override // kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> contextKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, contextKey);
    }

    @Override // kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return CoroutineContext.DefaultImpls.plus(this, coroutineContext);
    }
}
