/*
 * Coroutine block that waits 150 ms and then sets the liked state back to false.
 */
package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LikeClickLambda(
    val likedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150L)
        likedState.value = false
    }
}
