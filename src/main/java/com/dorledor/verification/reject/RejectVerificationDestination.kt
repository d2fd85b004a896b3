/*
 * Hosts the reject-verification screen as a navigation destination. It gets a Hilt view model,
 * wires the store's effects and state to the composable, and dispatches RejectVerificationInit
 * once the screen enters composition.
 */
package com.dorledor.verification.reject

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.ProvideLocalUiContracts
import com.RejectVerificationInit
import com.RejectVerificationViewModel
import com.collectAsStateLifecycleAware
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class RejectVerificationDestination : RegularDestination {

    /**
     * This destination carries no tracking info.
     */
    override val trackInfo: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel: RejectVerificationViewModel = hiltViewModel()
        viewModel.store.effects.observeWithLifecycle(action = viewModel.handler::handleEffect)
        val state by viewModel.store.state.collectAsStateLifecycleAware()


        ProvideLocalUiContracts(viewModel.uiContract) {
            // Passing store::dispatch as the handler sends each action from RejectContent straight
            // into the store.
            RejectContent(
                state = state,
                handler = viewModel.store::dispatch,
            )
        }
        // Keyed on Unit, this runs once per entry into composition, so recompositions do not
        // resend init.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(RejectVerificationInit)
        }
    }
}
