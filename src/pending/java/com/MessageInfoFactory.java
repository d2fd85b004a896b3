/*
 * Serves protobuf message info for generated lite message classes through two pairs of calls:
 * isSupported and messageInfoFor check for GeneratedMessageLite subclasses, while contains and
 * lookup check for LiteMessage subclasses. Each lookup rejects a class outside its family with an
 * IllegalArgumentException that names the class. It then asks the class's default instance for the
 * info, and wraps any failure in a RuntimeException that also names the class. The shared INSTANCE
 * keeps no state, so calls need no particular order.
 */
package com;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Message info is served only for GeneratedMessageLite subclasses (LiteMessage ones in the ClassLookup form).
 */
public final class MessageInfoFactory implements MessageInfoProvider, ClassLookup {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override
    public final ProtoSource messageInfoFor(Class<?> cls) {
        // Unsupported classes fail early with the class name in the message.
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            // The cast to ProtoSource sits inside the try, so a result of another type fails as a
            // ClassCastException and is wrapped like any other error.
            return (ProtoSource) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public final SelectionSource lookup(Class messageType) {
        if (!LiteMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
        } else {
            try {
                // The default instance's dispatch result is cast inside the try as well, so a
                // wrong type is reported through the same wrapped RuntimeException.
                return (SelectionSource) LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage.class)).dispatch(3);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
            }
        }
    }

    @Override
    public final boolean contains(Class messageType) {
        return LiteMessage.class.isAssignableFrom(messageType);
    }
}
