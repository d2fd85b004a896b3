/*
 * Property delegate that reads and writes a single SavedStateHandle key and falls back to
 * defaultValue when that key yields nothing.
 */
package com.ixrevan.sns.internal.core.presentation.screen.base

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

internal class SavedStateProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A stored null also returns defaultValue, so null can never be read back through this
        // delegate.
        return savedStateHandle.get<T>(key) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}
