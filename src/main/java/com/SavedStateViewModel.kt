/*
 * A ViewModel that exposes the `SavedStateHandle` it was constructed with as a public property.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val savedState: SavedStateHandle = savedStateHandle
}
