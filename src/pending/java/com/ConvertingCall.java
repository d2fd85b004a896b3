/*
 * Wraps a call so that every outcome reaches the caller as a successful response carrying an
 * ApiResult: Success with body and headers, or Failure with an error and headers. Network failures
 * go to the optional error callback first and then become Failure. HTTP errors become Failure
 * built from the converted error body, or from an HttpStatusException when no error body exists.
 * cancel, isCanceled and request pass straight to the delegate.
 */
package com;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ConvertingCall<T> implements Call {
    @NotNull
    public final ResponseMapper converter;
    @NotNull
    public final Call<T> delegate;
    public final Function2<Call<?>, Throwable, Unit> errorCallback;

    public ConvertingCall(@NotNull Call<T> call, @NotNull ResponseMapper responseMapper, Function2<? super Call<?>, ? super Throwable, Unit> function2) {
        this.delegate = call;
        this.converter = responseMapper;
        this.errorCallback = (Function2<Call<?>, Throwable, Unit>) (Function2) function2;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final void enqueue(@NotNull ApiCallback callback) {
        ApiCallback convertingCallback = new ApiCallback<T>() {
            @Override
            public final void onFailure(Call<T> call, Throwable error) {
                ConvertingCall<T> outer = ConvertingCall.this;
                Function2 onError = outer.errorCallback;
                if (onError != null) {
                    onError.invoke(call, error);
                }
                // With no response available, the failure's headers are taken from the request.
                ApiResponse response = ApiResponse.success(new ApiResult.Failure(error, HeaderMaps.toMap(call.request().headers)));
                callback.onResponse(outer, response);
            }

            @Override
            public final void onResponse(Call<T> call, ApiResponse<T> response) {
                RawResponse raw = response.raw;
                Map headers = HeaderMaps.toMap(raw.headers);
                boolean successful = raw.isSuccessful();
                ConvertingCall<T> outer = ConvertingCall.this;
                ApiResult result;
                if (successful) {
                    T body = response.body;
                    // A successful response with no body yields Success holding Unit, so callers
                    // never receive a null body.
                    if (body != null) {
                        result = new ApiResult.Success<>(body, headers);
                    } else {
                        Unit unit = Unit.INSTANCE;
                        result = new ApiResult.Success<>(unit, headers);
                    }
                } else {
                    ErrorBody errorBody = response.errorBody;
                    // converter turns the error body and status code into the failure cause;
                    // without an error body, the whole response is wrapped in an
                    // HttpStatusException.
                    result = errorBody != null ? new ApiResult.Failure(outer.converter.convertError(errorBody, raw.code), headers) : new ApiResult.Failure(new HttpStatusException(response), headers);
                }
                callback.onResponse(outer, ApiResponse.success(result));
            }
        };
        this.delegate.enqueue(convertingCallback);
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
    public final Call<ApiResult<T>> clone() {
        // The clone gets null as its error callback, so its failures surface only as Failure
        // results.
        return new ConvertingCall<>(this.delegate.clone(), this.converter, null);
    }
}
