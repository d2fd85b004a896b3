/*
 * Swaps child layouts in a root ViewGroup by screen state class and keeps the current state and
 * its binding. show inflates anew only when the state's class changes and reports that through
 * onScreenChanged. A state of the same class reuses the binding and runs only onEachUpdate.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrevan.sns.core.presentation.base.Screen.ScreenState
import com.uj3

/**
 * A class that handles screen navigation within container.
 * Provides a method to set a new screen.
 *
 **/
internal class ScreenContainer<S : ScreenState>(
    private val root: ViewGroup?,
    private val onScreenChanged: ((old: S?, new: S) -> Unit)?
) {

    private var currentState: S? = null
    private var currentBinding: uj3? = null

    fun <C : uj3> show(
        state: S,
        block: (LayoutInflater, ViewGroup) -> C,
        doOnce: ((C) -> Unit)? = null,
        onEachUpdate: ((C) -> Unit)? = null,
    ): C? {
        val currentState = currentState
        // Compared by class, not equality, so new data of the same state type never re-inflates.
        if (currentState != null && currentState::class.java == state::class.java) {
            return currentBinding?.let {
                onEachUpdate?.invoke(it as C)
                it as C
            }
        }

        // With no root nothing is shown, and the stored state stays unchanged.
        val root = root ?: return null
        root.removeAllViews()
        val screen = block.invoke(LayoutInflater.from(root.context), root)
        // Receives the previous state, since currentState is replaced only after this call.
        onScreenChanged?.invoke(currentState, state)
        this@ScreenContainer.currentState = state
        this@ScreenContainer.currentBinding = screen
        if (screen != null) {
            doOnce?.invoke(screen)
            onEachUpdate?.invoke(screen)
        }
        return screen
    }

}
