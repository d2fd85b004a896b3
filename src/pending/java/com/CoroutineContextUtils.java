/*
 * Merges coroutine contexts when a coroutine is started and finds the undispatched completion
 * frame that must record thread context. mergeContexts uses a plain plus when neither context sets
 * the fold flag and otherwise folds the two through helper folds; newCoroutineContext applies it
 * to the scope's context and adds the default dispatcher if no interceptor is present.
 */
package com;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContextUtils {
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, boolean z) {
        boolean zBooleanValue = ((Boolean) coroutineContext.fold(Boolean.FALSE, new HasCopyableFold(0, (byte) 0))).booleanValue();
        boolean zBooleanValue2 = ((Boolean) coroutineContext2.fold(Boolean.FALSE, new HasCopyableFold(0, (byte) 0))).booleanValue();
        // Each fold starts from false and yields a flag per context; when both are false, plus
        // merges them and right-hand elements replace left ones with the same key.
        if (!zBooleanValue && !zBooleanValue2) {
            return coroutineContext.plus(coroutineContext2);
        }
        MutableHolder mutableHolder = new MutableHolder();
        mutableHolder.value = coroutineContext2;
        // The holder lets the fold read and replace the right context while it walks the left one;
        // z is passed through to that fold.
        CoroutineContext coroutineContext3 = (CoroutineContext) coroutineContext.fold(EmptyCoroutineContext.INSTANCE, new ContextMergeFold(mutableHolder, z));
        if (zBooleanValue2) {
            // If the right context set the flag, its remaining elements go through one more fold
            // before the final plus.
            mutableHolder.value = ((CoroutineContext) mutableHolder.value).fold(EmptyCoroutineContext.INSTANCE, new CopyableElementFold(1));
        }
        return coroutineContext3.plus((CoroutineContext) mutableHolder.value);
    }

    @NotNull
    public static final CoroutineContext newCoroutineContext(@NotNull CoroutineScope2 scope, @NotNull CoroutineContext coroutineContext) {
        CoroutineContext coroutineContextMergeContexts = mergeContexts(scope.getCoroutineContext(), coroutineContext, true);
        CoroutineContext2 coroutineContext2 = DefaultDispatchers.DEFAULT;
        // The default dispatcher is added only when the merged context has no interceptor and is
        // not itself that dispatcher, so an explicitly chosen dispatcher is kept.
        return (coroutineContextMergeContexts == coroutineContext2 || coroutineContextMergeContexts.get(ContinuationInterceptor.Key) != null) ? coroutineContextMergeContexts : coroutineContextMergeContexts.plus(coroutineContext2);
    }

    public static final UndispatchedCompletion<?> findUndispatchedCompletion(@NotNull SuspendContinuation<?> continuation, @NotNull CoroutineContext coroutineContext, Object obj) {
        // Only stack-frame continuations in a context holding the UndispatchedKey element are
        // searched; otherwise the result is null.
        if ((continuation instanceof StackFrameLink) && coroutineContext.get(UndispatchedKey.INSTANCE) != null) {
            StackFrameLink frame = (StackFrameLink) continuation;
            while (true) {
                // Walks caller frames upward and stops with null at a DispatchedFrame or at the
                // end of the chain; the starting frame itself is never returned, only a caller
                // that is an UndispatchedCompletion.
                if ((frame instanceof DispatchedFrame) || (frame = frame.getCallerFrame()) == null) {
                    frame = null;
                    break;
                }
                if (frame instanceof UndispatchedCompletion) {
                    break;
                }
            }
            UndispatchedCompletion<?> completion = (UndispatchedCompletion) frame;
            if (completion != null) {
                // The found completion records the context and value through saveThreadContext
                // before it is returned.
                completion.saveThreadContext(coroutineContext, obj);
            }
            return completion;
        }
        return null;
    }
}
