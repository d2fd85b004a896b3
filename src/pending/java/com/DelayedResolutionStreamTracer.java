/*
 * Abstract stream tracer base that defines a call-option key for marking delayed name resolution,
 * with false as its default. Its Factory's create() throws UnsupportedOperationException unless a
 * subclass overrides it.
 */
package com;

public abstract class DelayedResolutionStreamTracer extends AbstractEncoder {

    /**
     * Call option key marking a stream whose name resolution was delayed.
     */
    public static final RequestOptions.Key<Boolean> nameResolutionDelayedKey =
            new RequestOptions.Key<>("io.grpc.ClientStreamTracer.NAME_RESOLUTION_DELAYED", false);

    public DelayedResolutionStreamTracer() {
        super(29);
    }

    public abstract static class Factory {
        public DelayedResolutionStreamTracer create() {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
