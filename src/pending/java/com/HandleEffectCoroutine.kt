/*
 * A suspend function object that ignores its CoroutineScope argument and refreshes markets through
 * the effect handler's refresher.
 */
package com

import kotlinx.coroutines.CoroutineScope

class HandleEffectCoroutine(
    val effectHandler: MarketsEffectHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        effectHandler.marketsRefresher.refresh()
    }
}
