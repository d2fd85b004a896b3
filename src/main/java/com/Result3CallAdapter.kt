package com

import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a service call declared `suspend fun x(): Result3<T>` the way [ResultCallAdapter] adapts
 * one declared with FetchResult: the same error mapping, the outcome handed on as [Result3].
 */
class Result3CallAdapter<T>(private val adapter: ResultCallAdapter<T>) : CallAdapter<T, Call<Result3<T>>> {
    override fun responseType(): Type = adapter.responseType()

    override fun adapt(call: Call<T>): Call<Result3<T>> = Result3Call(adapter.adapt(call))

    private class Result3Call<T>(private val call: Call<FetchResult<T>>) : Call<Result3<T>> {
        override fun enqueue(callback: Callback<Result3<T>>) {
            call.enqueue(object : Callback<FetchResult<T>> {
                override fun onResponse(c: Call<FetchResult<T>>, response: Response<FetchResult<T>>) {
                    callback.onResponse(this@Result3Call, Response.success(response.body()?.let(::toResult3)))
                }

                override fun onFailure(c: Call<FetchResult<T>>, t: Throwable) {
                    callback.onFailure(this@Result3Call, t)
                }
            })
        }

        override fun execute(): Response<Result3<T>> = Response.success(call.execute().body()?.let(::toResult3))

        override fun clone(): Call<Result3<T>> = Result3Call(call.clone())

        override fun isExecuted(): Boolean = call.isExecuted

        override fun cancel() = call.cancel()

        override fun isCanceled(): Boolean = call.isCanceled

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()

        private fun toResult3(result: FetchResult<T>): Result3<T> = when (result) {
            is FetchResult.FetchSuccess -> Result3.Success(result.value)
            is FetchResult.Failure -> Result3.Failure(result.cause)
        }
    }
}
