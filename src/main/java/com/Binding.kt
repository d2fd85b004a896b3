package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Where a view model's store runs: the view model's own scope, cancelled when it is cleared. */
object Binding {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scope(viewModel: ViewModel): CoroutineScope = scopeOf(viewModel)

    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = scopeOf(viewModel)

    /** The same, under the name (and the store's type arguments) the biometric PIN screen's view model gives it. */
    @JvmStatic
    fun <Event, UiEvent, State, Effect, Command> create(viewModel: ViewModel): CoroutineScope = scopeOf(viewModel)
}
