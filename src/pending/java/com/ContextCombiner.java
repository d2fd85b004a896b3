/*
 * A fold step that adds one coroutine context element to an accumulated context. A
 * CoroutineStateHolder element is checked against the context kept in the shared holder: if its
 * key is absent there, the element, or its copied state when copyable is set, is added; if
 * present, the key is removed from the holder and the element's own coroutine context is added
 * instead.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner implements Function2 {
    public final MutableHolder reference;
    public final boolean copyable;

    public ContextCombiner(MutableHolder reference, boolean copyable) {
        this.reference = reference;
        this.copyable = copyable;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineContext coroutineContext = (CoroutineContext) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o2;
        // Any other element is added unchanged.
        if (!(element instanceof CoroutineStateHolder)) {
            return coroutineContext.plus(element);
        }
        MutableHolder holder = this.reference;
        if (((CoroutineContext) holder.a).get(element.getKey()) == null) {
            boolean copy = copyable;
            Object obj = element;
            if (copy) {
                obj = ((CoroutineStateHolder) element).copyState();
            }
            return coroutineContext.plus((CoroutineContext) obj);
        }
        // Dropping the key from the holder means a later element with the same key takes the
        // not-found path.
        holder.a = ((CoroutineContext) holder.a).minusKey(element.getKey());
        return coroutineContext.plus(((CoroutineStateHolder) element).getCoroutineContext());
    }
}
