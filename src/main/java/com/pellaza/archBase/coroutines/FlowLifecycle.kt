package com.pellaza.archBase.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow while the lifecycle is at least [minActiveState] (an effect flow of a store,
 * handled by a screen); collection stops below it and starts again when it comes back.
 */
@Composable
fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    val flow = this
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(flow, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            flow.collect { currentAction(it) }
        }
    }
}

/** The same with the owner and state defaulted, for callers that hand the action first. */
@Composable
fun <T> Flow<T>.observeWithLifecycle(action: suspend (T) -> Unit) =
    observeWithLifecycle(LocalLifecycleOwner.current, Lifecycle.State.STARTED, action)
