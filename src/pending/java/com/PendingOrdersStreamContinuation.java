/*
 * Handles one pending-orders stream response as a two-argument suspend step: invoke builds a fresh
 * frame through create, stores the response in it and runs invokeSuspend at once. Every frame
 * shares the same two holders, so clearing the job or stopping the tracker here changes the
 * references seen by whoever built the first frame. A response with orders leaves both holders
 * untouched. The step never suspends and returns Unit unless the resume result carries a failure.
 */
package com;

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationMetadata(className = "com.dorledor.data.trading.repo.TradingStreamRepo$listenPendingOrdersV1UpdatesStream$5", fileName = "TradingStreamRepo.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class PendingOrdersStreamContinuation extends SuspendFrame implements Function2 {
    // Set by create before invokeSuspend runs, and read there as a PendingOrdersStreamResponse.
    public Object response;
    public final MutableHolder<StreamJob> pendingOrdersJob;
    public final MutableHolder<OrderStatusTracker> orderStatusTracker;

    // The arity 2 given to the super constructor matches the two arguments that invoke accepts.
    public PendingOrdersStreamContinuation(MutableHolder<StreamJob> pendingOrdersJob, MutableHolder<OrderStatusTracker> orderStatusTracker, CoroutineContinuation<? super PendingOrdersStreamContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.pendingOrdersJob = pendingOrdersJob;
        this.orderStatusTracker = orderStatusTracker;
    }

    @Override
    public final Object invoke(Object o, Object continuation) {
        // Each call makes a fresh frame holding the response and runs it immediately.
        return ((PendingOrdersStreamContinuation) (Object) create((PendingOrdersStreamResponse) o, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        PendingOrdersStreamContinuation streamContinuation = new PendingOrdersStreamContinuation(this.pendingOrdersJob, this.orderStatusTracker, (CoroutineContinuation) continuation);
        streamContinuation.response = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) streamContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;

        // A failed resume result is rethrown before the response is read.
        ResultUtils.throwIfFailed(obj);

        // A response without orders ends tracking: the stream job is cancelled and cleared and the
        // status tracker stopped.
        if (((PendingOrdersStreamResponse) this.response).orders == null) {
            MutableHolder<StreamJob> jobHolder = this.pendingOrdersJob;
            StreamJob job = jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }
            // Cleared whether or not a job was held, so the holder reads null after any response
            // without orders.
            jobHolder.value = null;
            Stoppable tracker = (OrderStatusTracker) this.orderStatusTracker.value;
            if (tracker != null) {
                tracker.stop();
            }
        }
        return Unit.INSTANCE;
    }
}
