/*
 * A single function object whose behaviour and field types depend on kind. With kind 0 it calls
 * popEntries on the back stack when the first entry equals the second, then returns an empty
 * dispose result. Any other kind reports the throwable to the callback, closes the held channel
 * with it, and drains the channel's remaining elements to the third function.
 */
package com

class FlowCollectLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as EffectScope
                val top = first as BackStackEntry
                // The check uses ==, so it is equality and not identity that decides whether
                // popEntries runs.
                if (top == second as BackStackEntry) {
                    (third as BackStack).popEntries(top)
                }
                return EmptyDisposeResult()
            }

            else -> {
                val it = value as Throwable
                (first as ErrorCallback).invoke(it)
                val channel = (second as ChannelHolder).channel
                channel.close(it, false)
                // Hands every element still left in the channel to the callback.
                while (true) {
                    val element = ReceiveResult.valueOrNull(channel.poll()) ?: break
                    @Suppress("UNCHECKED_CAST")
                    (third as Function2<Any?, Throwable, Any?>).invoke(element, it)
                }
                return Unit
            }
        }
    }
}
