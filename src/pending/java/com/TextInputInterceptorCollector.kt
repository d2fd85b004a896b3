package com

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels the previous input method session whenever the interceptor changes; the
 * block is meant to run until it is cancelled.
 */
internal fun startInputMethodBlock(
    chain: InterceptorChain,
    request: TextInputMethodRequest,
    session: TextInputSession,
): suspend (Unit) -> Nothing = {
    // Restarts the input method on the latest interceptor each time it changes.
    snapshotFlow { chain.currentInterceptor }
        .collectLatest { interceptor -> interceptor.startInputMethod(request, session) }
    throw IllegalStateException("Interceptors flow should never terminate.")
}
