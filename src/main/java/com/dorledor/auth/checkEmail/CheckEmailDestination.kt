/*
 * Defines a parcelable navigation destination for the email-check screen. It fetches a Hilt view
 * model, turns its store's state flow into Compose state, sends the store's one-off effects to the
 * view model's effects handler, and draws CheckEmailContent wired to the store's dispatch.
 */
package com.dorledor.auth.checkEmail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.EnterEmailViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckEmailDestination : RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val source = hiltViewModel<EnterEmailViewModel>()
        val wishStream = source.store
        // Delegated read, so each new state the store emits recomposes this Content.
        val state by wishStream.state.collectAsState()
        val effectHandler = source.effectsHandler
        // One-off effects are handled only while the screen is at least started
        wishStream.effects.observeWithLifecycle(action = effectHandler::handleEffect)
        CheckEmailContent(
            state = state,
            action = wishStream::dispatch
        )
    }
}
