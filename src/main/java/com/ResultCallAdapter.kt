package com

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Adapts a service call whose result is [successType] to a call of FetchResult: failed responses
 * are mapped by [errorMapper], and [onFailure] hears of every call that fails to complete.
 */
class ResultCallAdapter<T>(
    private val successType: Type,
    private val errorMapper: ResponseMapper,
    private val onFailure: Function2<*, *, *>,
) : CallAdapter<T, Call<FetchResult<T>>> {
    override fun responseType(): Type = successType

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<T>): Call<FetchResult<T>> =
        DelegatingCall(call, errorMapper, onFailure as Function2<Call<*>, Throwable, Unit>)
}
