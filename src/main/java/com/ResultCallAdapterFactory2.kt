package com

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory2(function: Function2<*, *, *>) : CallAdapter.Factory() {
    val errorMapper: ErrorResponseMapper = ErrorResponseMapper.INSTANCE
    val transform: Function2<*, *, *> = function

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other factories for any type that is not a
        // parameterized Call.
        if (Call::class.java != getRawType(type) || type !is ParameterizedType) {
            return null
        }

        val responseType: Type = getParameterUpperBound(0, type)
        // A service declared with RequestResult gets the same adapter, its outcome handed on as RequestResult.
        if (getRawType(responseType) == RequestResult::class.java && responseType is ParameterizedType) {
            return RequestResultCallAdapter(ResultCallAdapter<Any>(getParameterUpperBound(0, responseType), errorMapper, transform))
        }
        if (getRawType(responseType) != FetchResult::class.java) {
            return null
        }

        // A raw FetchResult without a type argument fails here instead of falling through to
        // another factory.
        val successType: Type = responseType as? ParameterizedType ?: throw IllegalStateException("Response must be parameterized as Result<Foo> or Result<out Foo>")
        return ResultCallAdapter<Any>(getParameterUpperBound(0, successType as ParameterizedType), errorMapper, transform)
    }
}
