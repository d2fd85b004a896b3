/*
 * Renders the bonus center screen as a parcelable navigation destination. It gets a reducer view
 * model scoped to the current store owner, feeds the store's state to the screens composable and
 * routes their callbacks to dispatch. One-off effects go to the navigation handler, and a Shown
 * result is dispatched once when the content first enters composition.
 */
package com.dorledor.feature.bonusCenter.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.feature.bonusCenter.main.mvu.BonusCenterEffect
import com.ReducerViewModel
import com.BonusCenterResult
import com.createViewModelFactory
import kotlinx.parcelize.Parcelize

@Parcelize
internal class BonusCenterDestination: RegularDestination {
    @Composable
    override fun Content() {
        // The destination itself is handed to the view model as its default argument
        val arguments = bundleOf().apply {
            putParcelable("KEY_DESTINATION", this@BonusCenterDestination)
        }
        // Fails fast with this message when no owner is provided, since both the view model lookup
        // and its factory need one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val reducer = viewModel<ReducerViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = createViewModelFactory(viewModelStoreOwner, arguments),
        )
        with(reducer) {
            val effects = store.effects
            // Held as a bound reference so it can key the LaunchedEffect below, which restarts
            // collection only when the handler changes.
            val handleEffect: suspend (BonusCenterEffect) -> Unit = navigation::handleEffect
            val lifecycleOwner = LocalLifecycleOwner.current

            // Effects are only collected while the screen is at least started
            LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    effects.collect { handleEffect(it) }
                }
            }

            val state by store.state.collectAsState()

            BonusCenterScreens(state, BonusCenterCallbacks(store::dispatch))

            // Keyed on Unit, so Shown is dispatched once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                store.dispatch(BonusCenterResult.Shown)
            }
        }
    }
}
