/*
 * Shows a deposit bonus promo code bottom sheet, building its view model from the current
 * ViewModelStoreOwner with a bundle that carries this destination under "KEY_DESTINATION". The
 * composable collects the store's state into PromoCodeDialogContent, routes dialog actions to the
 * store's dispatch, and passes store effects to the view model's effect handler through
 * observeWithLifecycle. When the sheet first enters composition it dispatches ClearPromoCode.
 */
package com.dorledor.feature.depositBonus.dialogs.promoCode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ClearPromoCode
import com.DepositBonusPromoCodeViewModel
import com.DestinationTrackInfo
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class DepositBonusPromoCodeDestination(val bonusId: String, val promoCode: String, val title: String, val description: String) : BottomSheetDestination {

    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() = run {
        // The destination itself is handed to the view model through its default arguments.
        val args = bundleOf()
        args.putParcelable("KEY_DESTINATION", this)
        // Throws IllegalStateException when composed with no owner in scope, because the view
        // model has to be scoped to one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, args)
        val viewModel: DepositBonusPromoCodeViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // Owners that provide a default factory also supply their creation extras; any
                // other owner gets empty extras.
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
        val store = viewModel.store
        val effects = store.effects
        val effectHandler = viewModel.effectHandler
        effects.observeWithLifecycle(action = effectHandler::handleEffect)
        val state by store.state.collectAsState()
        PromoCodeDialogContent(state = state, PromoCodeDialogActions(store::dispatch))

        // A Unit key runs this once per entry into composition, not on recompositions.
        LaunchedEffect(key1 = Unit) {
            viewModel.store.dispatch(ClearPromoCode)
        }
    }
}
