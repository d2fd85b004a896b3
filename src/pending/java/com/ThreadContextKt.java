/*
 * Installs thread-local state for a coroutine's context elements and undoes it afterwards.
 * updateThreadContext installs the elements' values and returns what restoreThreadContext needs,
 * given the same context, to undo them. The returned value is the NO_THREAD_ELEMENTS marker when
 * there is nothing to do, the value saved by a single element, or a CoroutineSlots that holds
 * several elements and their values.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ThreadContextKt {
    @NotNull
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS");
    @NotNull
    public static final ThreadElementCounter THREAD_STATE_UPDATER = new ThreadElementCounter();
    @NotNull
    public static final ContextFoldFunction THREAD_STATE_RESTORER = new ContextFoldFunction(1);
    @NotNull
    public static final SlotFoldFunction COUNT_THREAD_STATE = new SlotFoldFunction(1);

    public static final void restoreThreadContext(@NotNull CoroutineContext coroutineContext, Object obj) {
        if (obj != NO_THREAD_ELEMENTS) {
            if (!(obj instanceof CoroutineSlots)) {
                // For a single saved value, the context is folded again to locate its element,
                // which then restores that value.
                coroutineContext.fold(null, ThreadContextKt.THREAD_STATE_RESTORER).restore(obj);
                return;
            }
            CoroutineSlots coroutineSlots = (CoroutineSlots) obj;
            ThreadContextElement<Object>[] continuations = coroutineSlots.continuations;
            // Restore in reverse order of update.
            int length = continuations.length - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    continuations[length].restore(coroutineSlots.values[length]);
                    if (i < 0) {
                        return;
                    }
                    length = i;
                }
            }
        }
    }

    public static final Object updateThreadContext(@NotNull CoroutineContext coroutineContext, Object obj) {
        Integer zero = 0;
        // When no result was precomputed, folding THREAD_STATE_UPDATER over the context, starting
        // from 0, computes it first.
        if (obj == null) {
            obj = coroutineContext.fold(zero, THREAD_STATE_UPDATER);
        }
        // A result of 0 means there is nothing to install, so the marker is returned.
        if (obj == zero) {
            return NO_THREAD_ELEMENTS;
        }
        if (obj instanceof Integer) {
            // An integer count sizes a CoroutineSlots that folding with COUNT_THREAD_STATE then
            // fills; any other object is taken as the single element and updated directly.
            return coroutineContext.fold(new CoroutineSlots(((Number) obj).intValue(), coroutineContext), COUNT_THREAD_STATE);
        }
        return ((ThreadContextElement) obj).updateThreadContext(coroutineContext);
    }
}
