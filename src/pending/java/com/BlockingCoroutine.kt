/*
 * Keeps the thread it was given, and q unparks that thread whenever q is called on another thread.
 */
package com

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val thread: Thread,
    val eventLoop: BD0?
) : e0<T>(parentContext, true) {

    override fun q(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
