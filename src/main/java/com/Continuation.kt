/*
 * Declares a continuation that exposes its coroutine context and resumes with an untyped result.
 */
package com

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any)
}
