/*
 * Shows a card-verification screen for an optional card string and wires it to a store-based view
 * model. The view model is fetched from the current ViewModelStoreOwner through a factory that
 * receives the card string in a bundle. Store state drives CardVerificationScreen, screen events
 * go back through store.dispatch, effects go to the view model's effect handler, and a picked
 * document is dispatched as AddDocumentMessage.
 */
package com.dorledor.cardVerification.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.os.bundleOf
import com.CardVerificationViewModel
import com.AddDocumentMessage
import com.DestinationTrackInfo
import com.IgnoredMessage as Dismiss
import com.FetchResult
import com.ResultObserver
import com.PickedDocuments as VerifiedCard
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import kotlinx.parcelize.Parcelize

@Suppress("TooManyFunctions")
@Parcelize
data class CardVerificationDestination(
    val cardToVerify: String?,
) : DestinationWithResult(), RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // Composition fails with IllegalStateException when no owner is provided, because the view
        // model cannot be scoped without one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // A null cardToVerify is still put into the bundle, as a null value under this key.
        val factory = createViewModelFactory(
            viewModelStoreOwner,
            bundleOf("key_card_to_verify" to cardToVerify),
        )
        // The factory is used only when this owner has no CardVerificationViewModel yet; later
        // recompositions get the existing instance.
        val viewModel: CardVerificationViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
        )
        val store = viewModel.store

        // Effects are collected only while the lifecycle is at least STARTED
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // Each new state value emitted by the store triggers recomposition of this Content.
        val state: CardVerificationState by store.state.collectAsState()

        // Only a successful VerifiedCard result reaches the store as AddDocumentMessage; any other
        // FetchResult is ignored.
        ResultObserver<VerifiedCard>(this) { result ->
            if (result is FetchResult.FetchSuccess) {
                viewModel.store.dispatch(AddDocumentMessage(result.value.uri))
            }
        }

        CardVerificationScreen (
            state = state,
            dispatch = Function1Wrapper(store::dispatch),
            cardToVerify = cardToVerify,
        )

        // The Unit key makes this run once each time Content enters composition, not on every
        // recomposition, so Dismiss is dispatched once per entry.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(Dismiss)
        }
    }
}
