package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pellaza.core.navigation2.DestinationWithResult
import java.util.WeakHashMap

/**
 * The result a screen opened over a [DestinationWithResult] hands back to it (a picked document, ...):
 * one slot per destination on the back stack; the opened screen sets it, the destination reads it.
 */
object DestinationResults {
    private val slots = WeakHashMap<DestinationWithResult, MutableState<FetchResult<*>?>>()

    fun of(destination: DestinationWithResult): MutableState<FetchResult<*>?> = synchronized(slots) {
        slots.getOrPut(destination) { mutableStateOf(null) }
    }
}

/** Hands each result set for [destination] to [onResult] once, then empties the slot. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ResultObserver(destination: DestinationWithResult, onResult: (FetchResult<T>) -> Unit) {
    val slot = remember(destination) { DestinationResults.of(destination) }
    val result = slot.value
    LaunchedEffect(result) {
        if (result != null) {
            slot.value = null
            onResult(result as FetchResult<T>)
        }
    }
}
