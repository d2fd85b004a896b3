package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The scope a view model's store runs in: the view model's own (cancelled when it is cleared). */
object StoreScope {
    fun create(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

private typealias AnyStore<S, F> = Store<S, Any, Any, Any, F>

/**
 * The store in the named form the PIN login's view model builds it with (it imports this as
 * `Store`): [actionHandler] is the reducer, [evolvers] are the command handlers.
 */
fun <S : Any, F : Any> namedStore(
    initialState: S,
    actionHandler: Reducer<S, Any, Any, F>,
    evolvers: List<StoreHandler<Any, out Any>>,
): Store<S, Any, Any, Any, F> = AnyStore(initialState, actionHandler, evolvers)
