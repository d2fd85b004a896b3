/*
 * Shows the document-adding screen for one country as a navigation destination that can return a
 * result. Content builds the screen's view model from the current ViewModelStoreOwner, renders the
 * store's state, routes store effects to the view model's router, and turns a successful
 * picked-document result into an OpenUri event.
 */
package com.pellaza.countries.ui.addingCountryDocuments

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.AddingDocumentsContent
import com.AddingDocumentsViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.DestinationTrackInfo
import com.FetchResult
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ResultObserver as ObserveResult
import com.PickedDocuments
import com.AddingDocumentsEvent
import androidx.core.os.bundleOf
import androidx.compose.runtime.collectAsState
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets the destination, with its country code and analytics context, be written to a
 * Parcel.
 */
@Parcelize
data class AddingDocumentsDestination(
    val countryCode: String,
    val analyticsContext: String,
) : DestinationWithResult(), RegularDestination {

    /**
     * Returns null, so this destination supplies no tracking info.
     */
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // The analytics context reaches the view model only through this bundle, which is handed
        // to the factory.
        val args = bundleOf("key_analytics_context" to analyticsContext)
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(owner, args)
        // Owners with a default factory supply their own creation extras; any other owner gets an
        // empty set.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel = viewModel(AddingDocumentsViewModel::class.java, owner, factory = factory, extras = extras)
        val store = viewModel.store
        val state = store.state.collectAsState()

        // Only FetchSuccess results are acted on; their value is read as PickedDocuments and its
        // uri is dispatched to the store.
        ObserveResult<Any?>(this) { result ->
            if (result is FetchResult.FetchSuccess) {
                viewModel.store.dispatch(AddingDocumentsEvent.OpenUri((result.value as PickedDocuments).uri))
            }
        }
        store.effects.observeWithLifecycle(action = viewModel.router::handleEffect)
        AddingDocumentsContent(state.value, store, countryCode)

        LaunchedEffect(Unit) {
            viewModel.store.dispatch(AddingDocumentsEvent.Close)
        }
    }
}
