/*
 * Throttle listener whose decisions depend on the current layout bounds from a provider and on
 * ThrottleUtils.process over a shared buffer with a fixed timeout. onAccept clears and then
 * processes the buffer, but only while the bounds exist and are attached. onReject processes the
 * buffer without clearing it and drains it on success. onFlush just flushes the buffer.
 */
package com;

public final class ThrottledCallback implements ThrottleListener {
    public final BoundsProvider predicate;
    public final ThrottleBuffer buffer;
    public final long timeoutNanos;

    public ThrottledCallback(BoundsProvider boundsProvider, ThrottleBuffer throttleBuffer, long j) {
        this.predicate = boundsProvider;
        this.buffer = throttleBuffer;
        this.timeoutNanos = j;
    }

    @Override
    public final boolean onAccept(long j, ThrottleEntry throttleEntry, int i) {
        LayoutBounds boundsInfo = (LayoutBounds) this.predicate.invoke();
        // Missing or detached bounds refuse the entry without touching the buffer.
        if (boundsInfo == null || !boundsInfo.isAttached()) {
            return false;
        }
        ThrottleBuffer throttleBuffer = this.buffer;
        throttleBuffer.clear();
        return ThrottleUtils.process(throttleBuffer, this.timeoutNanos);
    }

    @Override
    public final void onFlush() {
        this.buffer.flush();
    }

    @Override
    public final boolean onReject(long j, ThrottleEntry throttleEntry) {
        LayoutBounds boundsInfo = (LayoutBounds) this.predicate.invoke();
        // Unlike onAccept, null bounds return true here, while bounds that are present but
        // detached, or a failed process, return false.
        if (boundsInfo != null) {
            if (boundsInfo.isAttached()) {
                ThrottleBuffer throttleBuffer = this.buffer;
                if (ThrottleUtils.process(throttleBuffer, this.timeoutNanos)) {
                    throttleBuffer.drain();
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
