package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DelegatingCall<T> implements CallType {
   @NotNull
   public final CallType<T> delegate;
   @NotNull
   public final ResponseMapper errorConverter;
   public final Function2<CallType<?>, Throwable, Unit> errorHandler;

   public DelegatingCall(@NotNull CallType<T> delegate, @NotNull ResponseMapper errorConverter, Function2<? super CallType<?>, ? super Throwable, Unit> errorHandler) {
      this.delegate = delegate;
      this.errorConverter = errorConverter;
      this.errorHandler = (Function2<CallType<?>, Throwable, Unit>) (Function2) errorHandler;
   }

   @Override
   public final void cancel() {
      this.delegate.cancel();
   }

   @Override
   public final void enqueue(@NotNull ApiCallback callback) {
      this.delegate.enqueue(new ApiCallback<T>() {
         @Override
         public final void onFailure(CallType<T> call, Throwable e) {
            DelegatingCall<T> owner = DelegatingCall.this;
            Function2 handler = owner.errorHandler;
            if (handler != null) {
               handler.invoke(call, e);
            }

            CallResponse response = CallResponse.wrap(new ApiResult.Failure(e));
            callback.onResponse(owner, response);
         }

         @Override
         public final void onResponse(CallType<T> call, CallResponse<T> response) {
            RawResponse rawResponse = response.rawResponse;
            boolean successful = rawResponse.isSuccessful();
            DelegatingCall<T> owner = DelegatingCall.this;
            ApiResult result;
            if (successful) {
               T body = response.body;
               if (body != null) {
                  result = new ApiResult.Success<>(body);
               } else {
                  result = new ApiResult.Success<>(Unit.a);
               }
            } else {
               ErrorBody errorBody = response.errorBody;
               result = errorBody != null
                     ? new ApiResult.Failure(owner.errorConverter.convert(errorBody, rawResponse.responseInfo))
                     : new ApiResult.Failure(new HttpException(response));
            }

            callback.onResponse(owner, CallResponse.wrap(result));
         }
      });
   }

   @Override
   public final boolean isCanceled() {
      return this.delegate.isCanceled();
   }

   @Override
   @NotNull
   public final HttpRequest request() {
      return this.delegate.request();
   }

   @Override
   @NotNull
   public final CallType<ApiResult<T>> clone() {
      return new DelegatingCall<>(this.delegate.clone(), this.errorConverter, null);
   }
}
