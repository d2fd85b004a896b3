/*
 * Forwards every TransportStream call to the stream held in val$a and returns that stream's result
 * where there is one, adding no behavior of its own. Each method casts this to
 * DelegatingTransportImpl, so a subclass of any other type fails with ClassCastException on its
 * first call.
 */
package com;

import java.io.InputStream;

/**
 * All methods are final, so a subclass cannot intercept single calls; behavior changes only
 * through the object placed in val$a.
 */
public abstract class DelegatingTransport implements TransportStream {

    @Override
    public final boolean isReady() {
        // No readiness state is kept here; each call returns the delegate's current answer.
        return ((DelegatingTransportImpl) this).val$a.isReady();
    }

    @Override
    public final void start(ContentSink k) {
        ((DelegatingTransportImpl) this).val$a.start(k);
    }

    @Override
    public final void setMaxInboundSize(int i) {
        ((DelegatingTransportImpl) this).val$a.setMaxInboundSize(i);
    }

    @Override
    public final void setMaxOutboundSize(int i) {
        ((DelegatingTransportImpl) this).val$a.setMaxOutboundSize(i);
    }

    @Override
    public final void flush() {
        ((DelegatingTransportImpl) this).val$a.flush();
    }

    @Override
    public final void setDecoderRegistry(DecoderRegistry registry) {
        ((DelegatingTransportImpl) this).val$a.setDecoderRegistry(registry);
    }

    @Override
    public final void writeMessage(InputStream b) {
        ((DelegatingTransportImpl) this).val$a.writeMessage(b);
    }

    @Override
    public final void halfClose() {
        ((DelegatingTransportImpl) this).val$a.halfClose();
    }

    @Override
    public final void optimizeForDirectExecutor() {
        ((DelegatingTransportImpl) this).val$a.optimizeForDirectExecutor();
    }

    @Override
    public final void setCompressor(Compressor compressor) {
        ((DelegatingTransportImpl) this).val$a.setCompressor(compressor);
    }

    @Override
    public final void setDeadline(Deadline deadline) {
        ((DelegatingTransportImpl) this).val$a.setDeadline(deadline);
    }

    @Override
    public final void request() {
        ((DelegatingTransportImpl) this).val$a.request();
    }

    @Override
    public final void cancel(TaskRequest request) {
        ((DelegatingTransportImpl) this).val$a.cancel(request);
    }

    @Override
    public final String toString() {
        // Describes the object only by its delegate, under the label delegate.
        ToStrings.Helper helper = ToStrings.helper(this);
        helper.add(((DelegatingTransportImpl) this).val$a, "delegate");
        return helper.toString();
    }
}
