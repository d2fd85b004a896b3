package com.pellaza.core.navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * This class should be used if this destination will return the result to the previous one.
 */
abstract class DestinationWithResult : DestinationWithDynamicParams() {
    /** The results handed back to this destination, by key (each a state its screen reads). */
    @JvmField
    val results = HashMap<String, Any>()

    /** The result a screen opened over this one hands back (the picked country, ...); the screen reads and empties it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getResult(): MutableState<T> = results.getOrPut("result") { mutableStateOf<Any?>(null) } as MutableState<T>
}
