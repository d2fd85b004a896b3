package com

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

/** Builds stores whose state outlives the process: it is kept in the view model's SavedStateHandle. */
object StoreFactory {
    fun <State : Parcelable, Command, Effect> create(
        featureName: String,
        defaultValue: State,
        savedStateHandle: SavedStateHandle,
        source: Reducer<State, Any, Command, Effect>,
        commandHandlers: List<StoreHandler<Any, out Any>>,
    ): Store<State, Any, Any, Any, Any> {
        @Suppress("DEPRECATION")
        val restored = savedStateHandle.get<android.os.Bundle>(featureName)?.getParcelable<State>(STATE_KEY)
        @Suppress("UNCHECKED_CAST")
        val store = Store<State, Any, Any, Any, Any>(restored ?: defaultValue, source as Reducer<State, Any, Any, Any>, commandHandlers)
        savedStateHandle.setSavedStateProvider(featureName) { bundleOf(STATE_KEY to store.state.value) }
        return store
    }

    /** The same, with the arguments in the advanced verification's order; [context] is the saved state's name. */
    fun <State : Parcelable> create(
        state: State,
        reducer: Reducer<in State, Any, Any, Any>,
        commandHandlers: List<StoreHandler<Any, out Any>>,
        savedStateHandle: SavedStateHandle,
        context: String,
    ): Store<State, Any, Any, Any, Any> {
        @Suppress("UNCHECKED_CAST")
        return create(context, state, savedStateHandle, reducer as Reducer<State, Any, Any, Any>, commandHandlers)
    }

    private const val STATE_KEY = "state"
}

/** The failure's message for the user (empty when it has none). */
fun Throwable.toMessage(): String = ErrorMessages.messageOf(this)
