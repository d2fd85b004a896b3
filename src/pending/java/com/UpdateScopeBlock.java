/*
 * A two-argument callback whose behavior is set by kind. Kinds 0 and 1 and the default render the
 * Content of a chat, registration or account-selection destination with the given Composer. Kind 2
 * is a fold step over an emitting coroutine context: it counts elements that are the same instance
 * in the held scope's context and checks that an emitted Job descends from the scope's Job.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.pellaza.transfers.selectAccount.ui.SelectTransferAccountDestination;
import com.dorledor.auth.registration.RegistrationDestination;
import com.dorledor.features.livechat.ChatDestination;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UpdateScopeBlock implements Function2 {
    public final int kind;
    public final Object destination;

    /**
     * Always selects kind 2, the context-checking branch.
     */
    public UpdateScopeBlock(ScopeHolder scopeHolder) {
        this.kind = 2;
        this.destination = scopeHolder;
    }

    /**
     * The branch is chosen by dataSize; the kind parameter is not stored.
     */
    public UpdateScopeBlock(BaseDestination baseDestination, int kind, int dataSize) {
        this.kind = dataSize;
        this.destination = baseDestination;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ChatDestination chatDestination = (ChatDestination) this.destination;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                // p2 is cast and unboxed but its value is not used; Content is always called with
                // updateChangedFlags(1).
                chatDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), c);
                return Unit.INSTANCE;
            }
            case 1: {
                RegistrationDestination registrationDestination = (RegistrationDestination) this.destination;
                androidx.compose.runtime.Composer c2 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                registrationDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), c2);
                return Unit.INSTANCE;
            }
            case 2: {
                // p1 is the count so far and p2 is the element under test from the emitting
                // context.
                int previousState = ((Number) p1).intValue();
                CoroutineContext.Element emitContext = (CoroutineContext.Element) p2;
                CoroutineContext.Key emitKey = emitContext.getKey();
                ScopeHolder scopeHolder = (ScopeHolder) this.destination;
                // Looks up the element stored under the same key in the held scope's context.
                CoroutineContext.Element collectElement = (CoroutineContext.Element) scopeHolder.context.get(emitKey);
                if (emitKey != Job.Key.INSTANCE) {
                    // For a key other than Job, the same instance in both contexts adds one to the
                    // count and anything else returns Integer.MIN_VALUE; for example a count of 2
                    // with a match gives 3.
                    return emitContext != collectElement ? Integer.MIN_VALUE : previousState + 1;
                }
                Job job = (Job) collectElement;
                Job cancellable = (Job) emitContext;
                // Climbs from the emitted Job through parent handles and stops at the scope's Job,
                // at a Job that is not a ChildElement, or at null.
                while (true) {
                    Job job2 = null;
                    if (cancellable != null) {
                        if ((cancellable == job) || !(cancellable instanceof ChildElement)) {
                            break;
                        }
                        // The parent handle is read from Deferred2.parentHandle; with no handle,
                        // the climb ends at null.
                        JobHandle handle = (JobHandle) Deferred2.parentHandle.get((ChildElement) cancellable);
                        if (handle != null) {
                            job2 = handle.getParent();
                        }
                        cancellable = job2;
                    } else {
                        cancellable = null;
                        break;
                    }
                }
                // Reaching the scope's Job adds one, or leaves the count as it is when both Jobs
                // are null; any other stop means the emission came from a coroutine outside the
                // scope's Job, and the error is thrown.
                if (cancellable == job) {
                    return job != null ? previousState + 1 : previousState;
                }
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + cancellable + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            default: {
                SelectTransferAccountDestination selectTransferAccountDestination = (SelectTransferAccountDestination) this.destination;
                androidx.compose.runtime.Composer c3 = (androidx.compose.runtime.Composer) p1;
                ((Number) p2).intValue();
                selectTransferAccountDestination.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), c3);
                return Unit.INSTANCE;
            }
        }
    }
}
