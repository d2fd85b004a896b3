/*
 * Builds a message-info registry that asks DefaultMessageFactory first and then a factory got by
 * reflection from com.google.protobuf.p's getInstance. If that lookup throws, a placeholder that
 * supports no class takes its place. The composite tries its factories in array order, and the
 * first one that supports a class creates its info.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.HashSet;

public final class GeneratedMessageFactory {
    public static final MessageFactory UNSUPPORTED_FACTORY = new MessageFactory() {
        @Override
        public final ProtoSource createMessageInfo(Class<?> cls) {
            // Not reachable through the composite, because isSupported here always returns false.
            throw new IllegalStateException("This should never be called.");
        }

        @Override
        public final boolean isSupported(Class<?> cls) {
            return false;
        }
    };
    public final CompositeMessageInfoFactory registry;

    public static final class CompositeMessageInfoFactory implements MessageFactory {
        public MessageFactory[] factories;

        @Override
        public final ProtoSource createMessageInfo(Class<?> cls) {
            // Order matters: when several factories support a class, the earlier one wins.
            for (MessageFactory messageFactory : this.factories) {
                if (messageFactory.isSupported(cls)) {
                    return messageFactory.createMessageInfo(cls);
                }
            }
            // Reached when no factory supports the class, including when the array is empty.
            throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
        }

        @Override
        public final boolean isSupported(Class<?> cls) {
            for (MessageFactory messageFactory : this.factories) {
                if (messageFactory.isSupported(cls)) {
                    return true;
                }
            }
            return false;
        }
    }

    public GeneratedMessageFactory() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageFactory messageFactory;
        try {
            HashSet hashSet = com.google.protobuf.p.a;
            messageFactory = (MessageFactory) com.google.protobuf.p.class.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            // Any Exception from the reflective lookup, such as a missing method, falls back to
            // the factory that supports nothing.
            messageFactory = UNSUPPORTED_FACTORY;
        }
        MessageFactory[] messageFactoryArr = {DefaultMessageFactory.INSTANCE, messageFactory};
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory();
        compositeMessageInfoFactory.factories = messageFactoryArr;
        Charset charset = com.google.protobuf.Q.a;
        this.registry = compositeMessageInfoFactory;
    }
}
