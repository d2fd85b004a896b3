/*
 * Registers the legal documents screen as a parcelable navigation destination with no tracking
 * config. Content gets the view model, renders the screen from the store's state, passes store
 * effects to the router while the lifecycle is at least STARTED, and dispatches ScreenOpened.
 */
package com.dorledor.more.ui.legalDocuments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.DestinationTrackInfo
import com.LegalDocumentsEvent
import com.LegalDocumentsViewModel
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class LegalDocumentsDestination : RegularDestination {

    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<LegalDocumentsViewModel>()

        val store = viewModel.state
        val state by store.state.collectAsState()
        LegalDocumentsScreen(state, store::dispatch)

        // Handle navigation effects
        val lifecycleOwner = LocalLifecycleOwner.current
        val handleEffect = viewModel.router::handleEffect
        // repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and restarts
        // on return, so effects are not handled while the screen is stopped.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                store.effects.collect { handleEffect(it) }
            }
        }

        // Keyed on Unit, so ScreenOpened is sent once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.state.dispatch(LegalDocumentsEvent.ScreenOpened)
        }
    }
}
