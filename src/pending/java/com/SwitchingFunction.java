/*
 * Function1 lambda whose branch is chosen by kind. Kind 0 always throws an ApiError built from the
 * captured request and the response argument. Kinds 1 and 2 write values into a ScopeHolder
 * through BundleWriter, and any other kind forwards a pending event to a captured EventQueue.
 * Every throwable raised in a branch passes through rethrowUnchecked unchanged.
 */
package com;

import com.usabilla.sdk.ubform.AppInfo;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchingFunction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (kind) {
                case 0:
                    throw new CampaignError.ApiError((RequestData) captured, (ResponseBody) p1);
                case 1:
                    BundleWriter.writeInt((ScopeHolder) p1, ((IntPropertyValue) captured).value);
                    return Unit.INSTANCE;
                case 2: {
                    ScopeHolder scopeHolder = (ScopeHolder) p1;
                    // Writes the int 3 ahead of the captured string, in that order.
                    BundleWriter.writeInt(scopeHolder, 3);
                    BundleWriter.writeString(scopeHolder, (String) captured);
                    return Unit.INSTANCE;
                }
                default: {
                    PendingEvent event = (PendingEvent) p1;
                    EventQueue queue = (EventQueue) captured;
                    AppInfo appInfo = queue.appInfo;
                    // App info is attached only when the queue already has it.
                    if (appInfo != null) {
                        event.attachAppInfo(appInfo);
                    }
                    EventSender sender = queue.sender;
                    // With no sender yet, the unbuilt event is buffered in pending. With a sender,
                    // the event is built and sent at once as a one-element list.
                    if (sender == null) {
                        queue.pending.add(event);
                    } else {
                        queue.send(sender, Collections.singletonList(event.build()));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword only lets this catch
            // block end without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets a checked exception pass through invoke, which declares none.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, with
        // no wrapping.
        throw (T) thrown;
    }
}
