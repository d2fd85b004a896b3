/*
 * A ViewModel that builds a Store from a default PinScreenState, the given reducer and a single
 * command handler, then binds itself to that store on creation.
 */
package com

import androidx.lifecycle.ViewModel

class StateHolderController(
    reducer: OrderFormReducer,
    handler: BiometricEnterPinCommandHandler,
    val config: NavigationStateHolder
) : ViewModel() {

    val effectHandler = BiometricEnterPinEffectHandler(config.value)

    val store = Store(
        PinScreenState(),
        reducer,
        listOf(handler)
    )

    init {
        store.bind(Binding.create<BiometricEnterPinAction, BiometricEnterPinAction, PinScreenState, BiometricEnterPinEffect, Any>(this))
    }

}
