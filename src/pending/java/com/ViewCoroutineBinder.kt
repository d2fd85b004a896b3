/*
 * Ties a View to sessions created by ViewService and delegates its CoroutineScope to the given
 * scope. Each attach makes a new session, records it as the current one, cancels the previous one
 * and runs the new one until it is cancelled or fails, so attach never returns normally.
 */
package com

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewCoroutineBinder(
    override val view: View,
    val service: ViewService,
    private val coroutineScope: CoroutineScope,
) : ViewBinder, CoroutineScope by coroutineScope {
    private val pendingJob = AtomicReference<ViewSession?>(null)

    override suspend fun attach(request: AttachRequest): Nothing {
        val sessionFactory = { service.createSession(request, view) }
        val sessionBody: suspend (ViewSession) -> Nothing = { session -> session.start(this) }
        coroutineScope {
            // The new session replaces the one still held, which gets cancelled.
            val session = sessionFactory()
            pendingJob.getAndSet(session)?.cancel()
            sessionBody(session)
        }
    }
}
