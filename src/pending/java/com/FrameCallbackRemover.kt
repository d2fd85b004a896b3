/*
 * A cancellation handler that removes one continuation from the dispatcher's g under lock e,
 * whatever the cause.
 */
package com

class FrameCallbackRemover(private val dispatcher: Th, private val callback: FrameContinuation<*>) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        synchronized(dispatcher.e) { dispatcher.g.remove(callback) }
    }
}
