/*
 * Runnable that defers a dispatch: it captures the args, a Dispatcher, a callback and a
 * SegmentInfo, then on run forwards the code and payload from args with the rest to
 * Dispatcher.dispatch.
 */
package com;

public final class CallbackRunnable2 implements Runnable {
    public final Dispatcher.Args args;
    public final Object target;
    public final Metadata callback;
    public final SegmentInfo executor;

    public CallbackRunnable2(Dispatcher.Args args, Dispatcher target, Metadata callback, SegmentInfo executor) {
        this.args = args;
        // Stored as Object but cast back to Dispatcher in run, so only a Dispatcher may be passed
        // here.
        this.target = target;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        Dispatcher.Args args = this.args;

        int code = args.code;
        PayloadSource.Payload payload = args.payload;

        ((Dispatcher) this.target).dispatch(code, payload, this.callback, this.executor);
    }
}
