/*
 * Builds call adapters that move callback delivery onto an executor. get accepts only
 * parameterized CallType return types. It extracts the response type and hands it to
 * ExecutorCallAdapter, together with the executor, or with null when the method carries
 * NoCallbackExecutor. That adapter wraps calls in CallbackExecutorCall, which forwards cancel,
 * request and state queries to the delegate and re-posts each enqueue result to the callback
 * executor.
 */
package com;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class CallAdapterFactory extends ResponseCallAdapter.Factory {
    /**
     * Executor given to every adapter this factory creates, unless the method's annotations opt
     * out.
     */
    public final Executor executor;

    public static final class CallbackExecutorCall<T> implements CallType<T> {
        public final Executor callbackExecutor;
        public final CallType<T> delegate;

        public CallbackExecutorCall(Executor executor, CallType<T> callType) {
            this.callbackExecutor = executor;
            this.delegate = callType;
        }

        @Override // com.CallType
        public final void cancel() {
            this.delegate.cancel();
        }

        @Override // com.CallType
        public final void enqueue(final ApiCallback<T> apiCallback) {
            // The delegate reports on its own thread, and each result is handed to the callback
            // executor so the caller's callback runs there instead.
            this.delegate.enqueue(new ApiCallback<T>() {
                @Override // com.ApiCallback
                public final void onFailure(CallType<T> callType, Throwable th) {
                    CallbackExecutorCall.this.callbackExecutor.execute(new DispatchTask5(this, apiCallback, th));
                }

                @Override // com.ApiCallback
                public final void onResponse(CallType<T> callType, ApiResponse<T> apiResponse) {
                    CallbackExecutorCall.this.callbackExecutor.execute(new DispatchTask4(this, apiCallback, apiResponse, 0));
                }
            });
        }

        @Override // com.CallType
        public final boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override // com.CallType
        public final CallRequest request() {
            return this.delegate.request();
        }

        @Override // com.CallType
        public final CallType<T> clone() {
            // Clones the delegate so the copy can be enqueued independently while keeping the same
            // callback executor.
            return new CallbackExecutorCall<>(this.callbackExecutor, this.delegate.clone());
        }
    }

    public CallAdapterFactory(Executor executor) {
        this.executor = executor;
    }

    @Override // com.ResponseCallAdapter.Factory
    public final ResponseCallAdapter<?, ?> get(Type type, Annotation[] annotationArr, ApiClient apiClient) {
        // Stays null when NoCallbackExecutor is present, which makes the adapter return calls
        // unwrapped.
        Executor executor = null;
        // Returning null signals that this factory does not handle return types other than
        // CallType.
        if (ResponseCallAdapter.Factory.getRawType(type) != CallType.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // For CallType<? extends Foo>, the upper bound of type argument 0 yields Foo as the
            // response type.
            return new ExecutorCallAdapter(TypeUtils.parameterUpperBound(0, (ParameterizedType) type), !TypeUtils.hasAnnotation(annotationArr, NoCallbackExecutor.class) ? this.executor : executor);
        }
        // A raw CallType has no type argument to read, so it is rejected.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
