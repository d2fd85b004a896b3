/*
 * Binds the address form to its view model's store: the form draws each state the store emits and
 * sends its actions to dispatch.
 */
package com.pellaza.address.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.AddressForm
import com.AddressViewModel
import com.DestinationTrackInfo
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

/** The user's address (zip code, city, home address) and its save. */
@Parcelize
object AddressDestination : RegularDestination {

    override val trackInfo: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel: AddressViewModel = hiltViewModel()
        val store = viewModel.store
        // Effects reach the effect handler only while the screen is at least started, and
        // collection starts again when the screen comes back.
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        AddressForm(store.state.collectAsState().value, store::dispatch)
    }
}
