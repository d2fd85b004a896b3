/*
 * Shows the price alerts screen as a destination that can receive a result. Content builds a
 * PriceAlertsViewModel through a factory tied to the current ViewModelStoreOwner, sends store
 * effects to the handler, feeds store state to AlertClickHandler and dispatches its actions back
 * to the store. An instrument picked on the selection screen comes back as a result and is passed
 * on as SearchCommand.Select.
 */
package com.dorledor.feature.priceAlerts.allAlerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.PriceAlertsEvent
import com.PriceAlertsViewModel
import com.SearchCommand
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentContent
import kotlinx.parcelize.Parcelize

@Parcelize
class PriceAlertsDestination : DestinationWithResult(), RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val arguments = bundleOf().apply {
            // Passes this destination to the factory inside the arguments bundle, under this key.
            putParcelable("KEY_DESTINATION", this@PriceAlertsDestination)
        }
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, arguments)
        val viewModel = viewModel<PriceAlertsViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )

        viewModel.store.effects.observeWithLifecycle(action = viewModel.handler::handleEffect)

        val state by viewModel.store.state.collectAsState()

        AlertClickHandler(state = state, PriceAlertsActions(viewModel.store::dispatch))

        // Keyed on Unit, so Reset is dispatched when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(PriceAlertsEvent.Reset)
        }

        var action by SelectInstrumentContent.getInstrumentResultState(this@PriceAlertsDestination)

        // Forwards the instrument picked on the selection screen once, then clears the result.
        LaunchedEffect(action) {
            // A null result means nothing was picked yet or it was already consumed. Clearing it
            // below restarts this effect, which then stops here.
            val selectedInstrument = action?.value ?: return@LaunchedEffect
            viewModel.store.dispatch(SearchCommand.Select(selectedInstrument))
            action = null
        }
    }
}
