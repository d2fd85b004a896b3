package com

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Resumes with [e] through the dispatcher, so the exception is thrown only after the caller has suspended.
suspend fun suspendAndThrow(e: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        StartClass.instance.dispatch(continuation.context) { continuation.intercepted().resumeWithException(e) }
        // Returning COROUTINE_SUSPENDED suspends the caller. Only the dispatched block resumes it.
        COROUTINE_SUSPENDED
    }
}
