/*
 * Shows the full verification checker screen from its view model's store. Effects go to the effect
 * handler while the screen is at least started, and the collected state is drawn with its actions
 * dispatched back to the store.
 */
package com.dorledor.verification.full.checker

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.BackNavigationEvent
import com.DestinationTrackInfo
import com.FullVerificationCheckerViewModel
import com.ProvideLocalUiContracts
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

/** The full verification checker: requests the verification and shows its progress or outcome. */
@Parcelize
class FullVerificationCheckerDestination : RegularDestination {

    override val trackInfo: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel: FullVerificationCheckerViewModel = hiltViewModel()
        val store = viewModel.store
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        val state = store.state.collectAsState().value
        // Back presses are intercepted here, so the store's BackPressed event, not the system,
        // decides what leaving the screen does.
        BackHandler {
            store.dispatch(BackNavigationEvent.BackPressed)
        }
        ProvideLocalUiContracts(viewModel.uiContract) {
            showVerificationScreen(state = state, onAction = store::dispatch)
        }
    }
}
