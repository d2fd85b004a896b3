/*
 * Turns a service-method call into an HTTP call and adapts it to the method's return type. invoke
 * wraps the arguments, call factory and response converter in a RetrofitCall and passes it to
 * adapt, which each subclass implements. CallAdapted returns the call adapter's result directly.
 * The two suspend variants enqueue the adapted call and connect its callback to the Kotlin
 * continuation passed as the last argument.
 */
package com;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final HttpCall.Factory callFactory;
    public final Converter2<ResponseBodyWrapper, ResponseT> responseConverter;
    public final Retrofit retrofit;

    public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(Retrofit retrofit, HttpCall.Factory callFactory, Converter2<ResponseBodyWrapper, ResponseT> converter2, CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(retrofit, callFactory, converter2);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(RetrofitCall call, Object[] args) {
            // args are ignored here; the adapter alone produces the returned value.
            return this.callAdapter.adapt(call);
        }
    }

    public static final class SuspendBodyCall<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Cancellable2<ResponseT>> callAdapter;

        public SuspendBodyCall(Retrofit retrofit, HttpCall.Factory callFactory, Converter2<ResponseBodyWrapper, ResponseT> converter2, CallAdapter<ResponseT, Cancellable2<ResponseT>> callAdapter) {
            super(retrofit, callFactory, converter2);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(RetrofitCall call, Object[] args) {
            Cancellable2 adapted = this.callAdapter.adapt(call);
            // Suspend methods receive their Continuation as the final argument, so args must not
            // be empty.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                // Wraps the intercepted caller continuation, so resumption goes through the
                // caller's dispatcher.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, CoroutineIntrinsicsKt.intercepted(continuation));
                // CallCancellation is registered with the adapted call before enqueueing, so it is
                // already in place when the request starts.
                cancellable.invokeOnCancellation(new CallCancellation(1, adapted));
                adapted.enqueue(new ContinuationCallback(cancellable));
                // getResult returns COROUTINE_SUSPENDED while the request is pending, or the value
                // itself if the callback has already resumed.
                Object result = cancellable.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                // Exceptions thrown while setting up or enqueueing go to suspendAndThrow along
                // with the continuation, and its return value becomes the result.
                return RetrofitExtensionsKt.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class SuspendCall<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Cancellable2<ResponseT>> callAdapter;

        public SuspendCall(Retrofit retrofit, HttpCall.Factory callFactory, Converter2 converter2, CallAdapter callAdapter) {
            super(retrofit, callFactory, converter2);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(RetrofitCall call, Object[] args) {
            Cancellable2 adapted = this.callAdapter.adapt(call);
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, CoroutineIntrinsicsKt.intercepted(continuation));
                // Same flow as SuspendBodyCall, except that cancellation runs ActionLambda3 and
                // results arrive through ResumingCallback.
                cancellable.invokeOnCancellation(new ActionLambda3(1, adapted));
                adapted.enqueue(new ResumingCallback(cancellable));
                Object result = cancellable.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                return RetrofitExtensionsKt.suspendAndThrow(e, continuation);
            }
        }
    }

    public HttpServiceMethod(Retrofit retrofit, HttpCall.Factory callFactory, Converter2<ResponseBodyWrapper, ResponseT> converter2) {
        this.retrofit = retrofit;
        this.callFactory = callFactory;
        this.responseConverter = converter2;
    }

    public abstract Object adapt(RetrofitCall call, Object[] args);

    @Override
    public final ReturnT invoke(Object[] args) {
        // Each invocation builds a new RetrofitCall from the same retrofit, call factory and
        // converter.
        return (ReturnT) adapt(new RetrofitCall<>(this.retrofit, args, this.callFactory, this.responseConverter), args);
    }
}
