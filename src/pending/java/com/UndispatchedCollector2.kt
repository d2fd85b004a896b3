/*
 * Wraps a collector so each emit calls JQ.j with the context, a value folded from it once at
 * construction, and a lambda forwarding to the wrapped collector.
 */
package com

import kotlin.coroutines.CoroutineContext

class UndispatchedCollector2<T>(collector: PV0<T>, context: CoroutineContext) :
    PV0<T> {
  private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }
  private val accumulator = context.fold(0, Z03.b)

  override suspend fun emit(value: T) = JQ.j(context, value, accumulator, emitRef)
  private val context = context
}
