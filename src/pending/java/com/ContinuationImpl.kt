/*
 * Base continuation that carries a coroutine context and caches the interceptor-wrapped form of
 * itself. intercepted() asks the context's ContinuationInterceptor once and reuses the result.
 * releaseIntercepted() hands the wrapper back and then marks the slot with CompletedContinuation.
 */
package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl(
  completion: Continuation<Any?>?,
  private val _context: CoroutineContext?
) :
  BaseContinuationImpl(completion) {
  public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

  public override val context: CoroutineContext
    get() {
      // Throws when the context is null, for example when the one-argument constructor gets a null
      // completion.
      return _context!!
    }

  @Transient
  private var intercepted: Continuation<Any?>? = null

  public fun intercepted(): Continuation<Any?> {
    val _inter = intercepted
    return if (_inter == null) {
      val newInter =
          context.get<ContinuationInterceptor>(ContinuationInterceptor)?.interceptContinuation(this)
              ?: this
      intercepted = newInter
      newInter
    } else _inter
  }

  public override fun releaseIntercepted() {
    val intercepted = intercepted
    // Nothing is released when no interceptor wrapped this, because the cached value is then this
    // itself.
    if (intercepted != null && intercepted !== this) {
      context.get<ContinuationInterceptor>(ContinuationInterceptor)!!
          .releaseInterceptedContinuation(intercepted)
    }
    this.intercepted = CompletedContinuation
  }
}
