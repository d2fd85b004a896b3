/*
 * Wraps a Retrofit call so that each outcome reaches the caller as a successful Response whose
 * body is a FetchResult. The body is one of three things: a FetchSuccess holding the body (or Unit
 * when the body is null), a Failure holding the transport exception, or a Failure holding either
 * the converted error body or an HttpException. enqueue and execute map outcomes in the same way.
 * The optional errorHandler sees transport failures before the result is built. Cancellation,
 * state queries, the request and the timeout all pass straight through to the delegate.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class DelegatingCall<T> implements Call<FetchResult<T>> {
   @NotNull
   public final Call<T> delegate;
   @NotNull
   public final ResponseMapper errorConverter;
   public final Function2<Call<?>, Throwable, Unit> errorHandler;

   public DelegatingCall(@NotNull Call<T> delegate, @NotNull ResponseMapper errorConverter, Function2<? super Call<?>, ? super Throwable, Unit> errorHandler) {
      this.delegate = delegate;
      this.errorConverter = errorConverter;
      // The wildcard handler type is widened by an unchecked cast. It may be null, and then
      // failures surface only as Failure results.
      this.errorHandler = (Function2<Call<?>, Throwable, Unit>) (Function2) errorHandler;
   }

   @Override
   public final void cancel() {
      this.delegate.cancel();
   }

   @Override
   public final void enqueue(@NotNull Callback<FetchResult<T>> callback) {
      this.delegate.enqueue(new Callback<T>() {
         @Override
         public final void onFailure(Call<T> call, Throwable e) {
            DelegatingCall<T> owner = DelegatingCall.this;
            // The handler runs before the callback, so it observes the failure first, on the same
            // thread.
            Function2 handler = owner.errorHandler;
            if (handler != null) {
               handler.invoke(call, e);
            }

            Response<FetchResult<T>> response = Response.success(new FetchResult.Failure(e));
            callback.onResponse(owner, response);
         }

         @Override
         public final void onResponse(Call<T> call, Response<T> response) {
            okhttp3.Response rawResponse = response.raw();
            // Success is judged by the raw OkHttp status being 2xx, not by whether a body was
            // parsed.
            boolean successful = rawResponse.isSuccessful();
            DelegatingCall<T> owner = DelegatingCall.this;
            FetchResult<T> result;
            if (successful) {
               T body = response.body();
               if (body != null) {
                  result = new FetchResult.FetchSuccess<>(body);
               } else {
                  // A successful reply with no body, such as a 204, becomes FetchSuccess of Unit
                  // through an unchecked cast to FetchResult<T>.
                  result = (FetchResult<T>) new FetchResult.FetchSuccess<>(Unit.INSTANCE);
               }
            } else {
               ResponseBody errorBody = response.errorBody();
               // When an error body exists, errorConverter turns it and the HTTP code into the
               // failure cause; otherwise an HttpException built from the response is used.
               result = errorBody != null
                     ? new FetchResult.Failure(owner.errorConverter.mapError(errorBody, rawResponse.code()))
                     : new FetchResult.Failure(new HttpException(response));
            }

            // HTTP errors also arrive through onResponse as a successful Response, so the caller's
            // onFailure is never invoked by this wrapper.
            callback.onResponse(owner, Response.success(result));
         }
      });
   }

   /** Runs the call on this thread: the result as enqueue would deliver it. */
   @Override
   @NotNull
   public final Response<FetchResult<T>> execute() {
      Response<T> response;
      try {
         response = this.delegate.execute();
      } catch (java.io.IOException | RuntimeException e) {
         if (this.errorHandler != null) {
            this.errorHandler.invoke(this.delegate, e);
         }
         return Response.success(new FetchResult.Failure(e));
      }
      ResponseBody errorBody = response.errorBody();
      FetchResult<T> result = response.isSuccessful()
            ? (response.body() != null ? new FetchResult.FetchSuccess<>(response.body()) : (FetchResult<T>) new FetchResult.FetchSuccess<>(Unit.INSTANCE))
            : errorBody != null ? new FetchResult.Failure(this.errorConverter.mapError(errorBody, response.code())) : new FetchResult.Failure(new HttpException(response));
      return Response.success(result);
   }

   @Override
   public final boolean isExecuted() {
      return this.delegate.isExecuted();
   }

   @Override
   @NotNull
   public final okio.Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public final boolean isCanceled() {
      return this.delegate.isCanceled();
   }

   @Override
   @NotNull
   public final Request request() {
      return this.delegate.request();
   }

   @Override
   @NotNull
   public final Call<FetchResult<T>> clone() {
      // The copy wraps a clone of the delegate but gets no errorHandler, so its failures appear
      // only in its results.
      return new DelegatingCall<>(this.delegate.clone(), this.errorConverter, null);
   }
}
