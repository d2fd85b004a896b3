package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel as CloseableViewModel

/**
 * Keeps the handle so screens can read and write state that survives process recreation.
 */
class SavedStateViewModel(
    savedStateHandle: SavedStateHandle,
) : CloseableViewModel() {
    val savedState: SavedStateHandle = savedStateHandle
}
