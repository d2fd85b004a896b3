package com;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.MethodDescriptor;

/**
 * One step of the realtime channels' interceptor chain (see AppComponent's middlewares; ChannelRegistry
 * puts the chain on every gRPC channel).
 */
public interface SocketMiddleware extends ClientInterceptor {

    /** Passes the call on unchanged; a step that adds to the call overrides this. */
    @Override
    default <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return next.newCall(method, callOptions);
    }
}
