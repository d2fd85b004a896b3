/*
 * Provides a one-argument function whose behavior kind selects, and kind also decides what first
 * and second hold. With kind 0, it builds a ForwardingCall from two optional values. With any
 * other kind, it runs two functions in turn on the same argument and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualDispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualDispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Here first and second are OptionalValue sources; an absent value, or a present
                // null, adds no entry.
                OptionalValue stringSource = (OptionalValue) this.first;
                OptionalValue longSource = (OptionalValue) this.second;
                MetadataSource.Input input = (MetadataSource.Input) obj;
                ForwardingCall forwardingCall = new ForwardingCall();
                String str = (String) (stringSource.isPresent() ? stringSource.get() : null);
                if (str != null) {
                    forwardingCall.put(HeaderKeys.STRING_VALUE, str);
                }
                Long l = (Long) (longSource.isPresent() ? longSource.get() : null);
                if (l != null) {
                    // The long is written as decimal text, so 42 becomes 42.
                    forwardingCall.put(HeaderKeys.LONG_VALUE, String.valueOf(l.longValue()));
                }
                return forwardingCall;
            default:
                // For any other kind, first runs before second, both get the same argument, and
                // their results are discarded.
                Function1 function1 = (Function1) this.first;
                Function1 function12 = (Function1) this.second;
                function1.invoke(obj);
                function12.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
