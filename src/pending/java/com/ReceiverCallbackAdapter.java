/*
 * Turns a bound function reference over a SessionHolder into a one-argument function that passes
 * an EventPayload to that holder's logger.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReceiverCallbackAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public ReceiverCallbackAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    public final Object invoke(Object object) {
        EventPayload eventPayload = (EventPayload) object;
        LaunchFunction logger = ((SessionHolder) this.receiver).logger;
        // logger is read on each call; when it is null, the payload is dropped but Unit is still
        // returned.
        if (logger != null) {
            logger.invoke(eventPayload);
        }
        return Unit.INSTANCE;
    }
}
