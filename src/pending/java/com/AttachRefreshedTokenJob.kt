/*
 * Suspend job that ignores its scope and returns whatever restoring the call's auth-state session
 * yields.
 */
package com

import kotlinx.coroutines.CoroutineScope

internal class AttachRefreshedTokenJob(
    private val call: MutableForwardingClientCall<Any?, Any?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return call.authState.restoreSession()
    }
}
