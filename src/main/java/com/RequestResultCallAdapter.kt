/*
 * Wraps the Call that ResultCallAdapter produces, so each request goes through that adapter first
 * and its FetchResult is converted to a RequestResult on the way out. Every other Call operation
 * (clone, cancel, state queries, request, timeout) is passed straight to the wrapped call.
 */
package com

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a service call declared `suspend fun x(): RequestResult<T>` the way [ResultCallAdapter] adapts
 * one declared with FetchResult: the same error mapping, the outcome handed on as [RequestResult].
 */
class RequestResultCallAdapter<T>(private val adapter: ResultCallAdapter<T>) : CallAdapter<T, Call<RequestResult<T>>> {
    override fun responseType(): Type = adapter.responseType()

    /**
     * The raw call is adapted by the inner adapter first, so its error handling applies before the
     * conversion done by this wrapper.
     */
    override fun adapt(call: Call<T>): Call<RequestResult<T>> = RequestResultCall(adapter.adapt(call))

    private class RequestResultCall<T>(private val call: Call<FetchResult<T>>) : Call<RequestResult<T>> {
        override fun enqueue(callback: Callback<RequestResult<T>>) {
            call.enqueue(object : Callback<FetchResult<T>> {
                override fun onResponse(c: Call<FetchResult<T>>, response: Response<FetchResult<T>>) {
                    // The outer response is always built as a success; a null body stays null here
                    // rather than being turned into a Failure.
                    callback.onResponse(this@RequestResultCall, Response.success(response.body()?.let(::toRequestResult)))
                }

                override fun onFailure(c: Call<FetchResult<T>>, t: Throwable) {
                    callback.onFailure(this@RequestResultCall, t)
                }
            })
        }

        override fun execute(): Response<RequestResult<T>> = Response.success(call.execute().body()?.let(::toRequestResult))

        // Cloning wraps a clone of the inner call, so the copy converts its results the same way.
        override fun clone(): Call<RequestResult<T>> = RequestResultCall(call.clone())

        override fun isExecuted(): Boolean = call.isExecuted

        override fun cancel() = call.cancel()

        override fun isCanceled(): Boolean = call.isCanceled

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()

        private fun toRequestResult(result: FetchResult<T>): RequestResult<T> = when (result) {
            is FetchResult.FetchSuccess -> RequestResult.Success(result.value)
            is FetchResult.Failure -> RequestResult.Failure(result.cause)
        }
    }
}
