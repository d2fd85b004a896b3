package com

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory2(function: Function2<*, *, *>) : CallAdapter.Factory() {
    val errorMapper: ErrorResponseMapper = ErrorResponseMapper
    val transform: Function2<*, *, *> = function

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try other factories for any type that is not a
        // parameterized CallType.
        if (CallType::class.java != getRawType(type) || type !is ParameterizedType) {
            return null
        }

        val responseType: Type = getParameterUpperBound(0, type)
        if (getRawType(responseType) != ResultHolder2::class.java) {
            return null
        }

        // A raw ResultHolder2 without a type argument fails here instead of falling through to
        // another factory.
        val successType: Type = responseType as? ParameterizedType ?: throw IllegalStateException("Response must be parameterized as Result<Foo> or Result<out Foo>")
        return ResultCallAdapter(getParameterUpperBound(0, successType), errorMapper, transform)
    }
}
