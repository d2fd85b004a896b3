package com

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that keeps the value and continuation passed to [store] and the result it is resumed with.
 */
class SelectSuspendContinuation<Q, R> : SuspendScope<Q, R>(), Continuation<R> {
    var value: Any? = null
    var continuation: Continuation<Any>? = null
    lateinit var transformState: JsonTreeDeepReadLambda
    /**
     * Holds the Result as passed, so a failure is kept as a value rather than thrown.
     */
    lateinit var result: Any // either exception or result

    override fun store(value: Unit, c: ScopeContinuation) {
        this.value = value
        this.continuation = c
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * The continuation is cleared before the result is stored, so a resumed instance no longer
     * holds the one passed to store.
     */
    override fun resumeWith(result: Result<R>) {
        this.continuation = null
        this.result = result
    }
}
