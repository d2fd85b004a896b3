/*
 * Renders the new phone number entry screen as a navigation destination, wiring a Hilt view
 * model's store into it: state flows to the screen, user actions dispatch back to the store, and
 * store effects go to the view model's effect handler.
 */
package com.dorledor.more.ui.phone.enterNewPhoneNumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.DestinationTrackInfo
import com.EnterNewPhoneNumberScreen
import com.EnterNewPhoneNumberState
import com.EnterNewPhoneNumberViewModel
import com.ShowKeyboardEvent
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class EnterNewPhoneNumberDestination : RegularDestination {

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<EnterNewPhoneNumberViewModel>()
        // Recomposes the screen each time the store's state emits a new value.
        val state by viewModel.store.state.collectAsState<EnterNewPhoneNumberState>()
        EnterNewPhoneNumberScreen(
            state = state,
            onAction = viewModel.store::dispatch,
        )
        // Effects are collected only while the lifecycle is at least STARTED.
        viewModel.store.effects.observeWithLifecycle(
            LocalLifecycleOwner.current,
            Lifecycle.State.STARTED,
            viewModel.effectHandler::handle,
        )
        // Keyed on Unit, so the keyboard event is dispatched once when the content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ShowKeyboardEvent)
        }
    }

    /**
     * Always null for this destination.
     */
    override val config: DestinationTrackInfo?
        get() = null
}
