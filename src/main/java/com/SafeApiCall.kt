package com

import kotlin.coroutines.cancellation.CancellationException

/** [call]'s answer as a success, or what it threw as a failure (a cancellation goes on up). */
suspend fun <T> safeApiCall(call: suspend () -> T): FetchResult<T> =
    try {
        FetchResult.FetchSuccess(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        FetchResult.Failure(e)
    }
