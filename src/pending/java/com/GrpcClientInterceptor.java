/*
 * Adds Sentry tracing to gRPC client calls. For unary or unknown-type methods, start opens a child
 * span under the current scope's span, writes its trace header into the outgoing metadata and
 * wraps the caller's listener. When the call closes, that listener tags and finishes the span,
 * adds a breadcrumb describing the status, and then forwards the close. Other callbacks pass
 * straight to the original listener, and other method types get no span and no breadcrumb.
 */
package com;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public final class GrpcClientInterceptor implements ClientInterceptor {
    public final ForwardingCall.Key traceKey;

    /**
     * This listener is created once per call. It holds the caller's listener, the method and the
     * span, which is null when no parent span existed; its description is the full method name, or
     * null when there is no method.
     */
    public final class TracingListener<T> extends ClientCall.Listener<T> {
        public final ClientCall.Listener<T> delegate;
        public final MethodDescriptor<?, ?> method;
        public final CallMetadata span;
        public final String spanDescription;

        public TracingListener(ClientCall.Listener<T> listener, MethodDescriptor<?, ?> methodDescriptor, CallMetadata spanMetadata) {
            this.delegate = listener;
            this.method = methodDescriptor;
            this.span = spanMetadata;
            this.spanDescription = methodDescriptor != null ? methodDescriptor.fullMethodName : null;
        }

        @Override
        public final void onClose(TaskRequest status, ForwardingCall trailers) {
            // Only unary and unknown methods are reported. For other types, and for a null
            // descriptor, close goes straight to the delegate.
            MethodDescriptor descriptor = method;
            if ((descriptor != null ? descriptor.type : null) == MethodDescriptor.MethodType.UNARY
                    || (descriptor != null ? descriptor.type : null) == MethodDescriptor.MethodType.UNKNOWN) {
                CallMetadata currentSpan = this.span;
                if (status != null) {
                    TaskRequest.Code code = status.code;
                    if (code != null && currentSpan != null) {
                        currentSpan.setData(code.name(), "status_name");
                    }
                }
                // A breadcrumb is added even when no span was started. Its message joins the
                // description and the code, so method Svc/Get with a null status gives
                // [Svc/Get][null].
                io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
                breadcrumb.setLevel(io.sentry.SentryLevel.INFO);
                breadcrumb.g = "m.grpc";
                breadcrumb.d = new StringBuilder("[").append(spanDescription).append("][")
                        .append(status != null ? status.code : null).append(']').toString();
                if (status != null) {
                    String description = status.description;
                    if (description != null) {
                        breadcrumb.h(description, "description");
                    }
                }
                if (status != null) {
                    Throwable cause = status.cause;
                    if (cause != null) {
                        String localizedMessage = cause.getLocalizedMessage();
                        if (localizedMessage != null) {
                            breadcrumb.h(localizedMessage, "cause");
                        }
                    }
                }
                breadcrumb.e = "unary";
                io.sentry.Sentry.addBreadcrumb(breadcrumb);
                // The span is OK only for a status that isOk and CANCELLED when the code is
                // CANCELLED; any other case, including a null status, finishes it as
                // INTERNAL_ERROR.
                io.sentry.SpanStatus spanStatus = status != null && status.isOk() ? io.sentry.SpanStatus.OK
                        : (status != null ? status.code : null) == TaskRequest.Code.CANCELLED ? io.sentry.SpanStatus.CANCELLED
                        : io.sentry.SpanStatus.INTERNAL_ERROR;
                if (currentSpan != null) {
                    currentSpan.finish(spanStatus);
                }
            }
            // The span is finished before the delegate receives onClose, so the delegate's close
            // handling falls outside the span.
            ClientCall.Listener listener = this.delegate;
            if (listener != null) {
                listener.onClose(status, trailers);
            }
        }

        @Override
        public final void onHeaders(ForwardingCall headers) {
            // The remaining callbacks only forward the event, and they drop it when no delegate
            // was given.
            ClientCall.Listener listener = this.delegate;
            if (listener != null) {
                listener.onHeaders(headers);
            }
        }

        @Override
        public final void onMessage(T message) {
            ClientCall.Listener listener = this.delegate;
            if (listener != null) {
                listener.onMessage(message);
            }
        }

        @Override
        public final void onReady() {
            ClientCall.Listener listener = this.delegate;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    public GrpcClientInterceptor() {
        ForwardingCall.StringMarshaller marshaller = ForwardingCall.STRING_MARSHALLER;
        BitSet validChars = ((ForwardingCall.KeyChars) null).VALID_CHARS;
        // The metadata key is named sentry-trace and uses the string marshaller for its value.
        traceKey = new ForwardingCall.Key<>("sentry-trace", marshaller);
    }

    // unary and unknown calls get a child span, a trace header and a breadcrumb
    @Override
    @NotNull
    public final ClientCall interceptCall(Channel channel, CallOptions callOptions, MethodDescriptor method) {
        // The wrapper overrides only start, so every other call operation passes through to the
        // channel's call unchanged.
        ClientCall call = channel.newCall(method, callOptions);
        return new ForwardingClientCall.Simple<Object, Object>(call) {
            @Override
            public final void start(ClientCall.Listener<Object> listener, ForwardingCall headers) {
                GrpcClientInterceptor interceptor = GrpcClientInterceptor.this;
                MethodDescriptor<Object, Object> descriptor = method;
                CallMetadata span = null;
                if ((descriptor != null ? descriptor.type : null) == MethodDescriptor.MethodType.UNARY
                        || (descriptor != null ? descriptor.type : null) == MethodDescriptor.MethodType.UNKNOWN) {
                    CallMetadata parent;
                    // Two flags decide which scopes accessor supplies the parent span. With no
                    // parent, span stays null and no header is written.
                    if (io.sentry.Sentry.d && io.sentry.util.p.a) {
                        parent = io.sentry.Sentry.getCurrentScopes().p();
                    } else {
                        parent = io.sentry.Sentry.getCurrentScopes().h();
                    }
                    if (parent != null) {
                        span = parent.startChild("m.grpc",
                                new StringBuilder("[").append(descriptor != null ? descriptor.fullMethodName : null).append(']').toString());
                    }
                }
                if (span != null) {
                    TraceHeader header = span.toTraceHeader();
                    // The header goes in before super.start, which receives these same headers.
                    headers.put(interceptor.traceKey, header.getValue());
                }
                super.start(interceptor.new TracingListener<>(listener, descriptor, span), headers);
            }
        };
    }
}
