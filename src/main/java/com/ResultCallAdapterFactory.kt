package com

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
// Its Result is the FetchResult that ResultCallAdapter yields (the adapter ResultCallAdapterFactory2 builds too).
import com.FetchResult as Result

public class ResultCallAdapterFactory(private val resultFunction: (Any?, Any?) -> Any?) : CallAdapter.Factory() {

    private val errorMapper: ErrorResponseMapper = ErrorResponseMapper.INSTANCE

    override fun get(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawCallType = getRawType(type)

        // Returning null declines the type. Only a parameterized Call whose argument is Result
        // is adapted.
        if (Call::class.java != rawCallType) return null

        if (type !is ParameterizedType) return null
        val containerType = getParameterUpperBound(0, type)
        if (getRawType(containerType) != Result::class.java) return null

        // Get the response type inside the `Result` container type
        check(containerType is ParameterizedType) { "Response must be parameterized as Result<Foo> or Result<out Foo>" }
        // A raw Result fails the check above with IllegalStateException. The adapter gets the
        // inner type, e.g. Foo for Call<Result<Foo>>.
        val responseType = getParameterUpperBound(0, containerType)
        return ResultCallAdapter<Any>(responseType, errorMapper, resultFunction)

    }

}
