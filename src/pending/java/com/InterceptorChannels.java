/*
 * Wraps a channel so that every call it creates goes through a ClientInterceptor, which receives
 * the wrapped channel, the call options and the method descriptor. The wrapper reports the wrapped
 * channel's type name as its own. Class initialization also builds a ClientCall whose every method
 * does nothing.
 */
package com;

public final class InterceptorChannels {
    public static final int FLAGS;

    public static final class InterceptingChannel extends AbstractEncoder {
        public final AbstractEncoder delegate;
        public final ClientInterceptor interceptor;

        public InterceptingChannel(AbstractEncoder channel, ClientInterceptor interceptor) {
            super(14);
            this.delegate = channel;
            // The interceptor is checked against null under the label "interceptor" before it is
            // stored; the delegate is stored unchecked.
            CommonUtils.checkNotNullMessage(interceptor, "interceptor");
            this.interceptor = interceptor;
        }

        @Override
        public final String getTypeName() {
            return this.delegate.getTypeName();
        }

        @Override
        public final <ReqT, RespT> ClientCall<ReqT, RespT> createMatcher(MethodDescriptor<ReqT, RespT> methodDescriptor, CallOptions callOptions) {
            // The interceptor takes the options before the descriptor, the reverse of this
            // method's parameter order.
            return this.interceptor.interceptCall(this.delegate, callOptions, methodDescriptor);
        }
    }

    static {
        FLAGS = 0;
        // no-op call; created and discarded
        new ClientCall<Object, Object>() {
            @Override
            public final void cancel(String message, Throwable cause) {
            }

            @Override
            public final void halfClose() {
            }

            @Override
            public final void request() {
            }

            @Override
            public final void sendMessage(Object message) {
            }

            @Override
            public final void start(ClientCall.Listener<Object> listener, ForwardingCall parentCtrl) {
            }
        };
    }
}
