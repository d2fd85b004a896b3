/*
 * Shows the promo-code bottom sheet: Content places the destination itself into a Bundle, builds
 * an EnterPromoCodeViewModel through a factory tied to the current ViewModelStoreOwner, routes
 * store effects to the effect handler, renders the collected state with dispatch as its callbacks,
 * and dispatches InitialAction once. Parcelable support lets this stateless destination travel
 * inside that Bundle.
 */
package com.dorledor.feature.bonusCenter.enterPromoCode

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.BottomSheetConfig
import com.EnterPromoCodeViewModel
import com.InitialAction
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.rememberViewModelFactory

class EnterPromoCodeDestination : BottomSheetDestination {

    override val config: BottomSheetConfig?
        get() = null

    @Composable
    override fun Content() {
        // The destination itself is handed to the view model as its argument.
        val arguments = bundleOf().apply {
            putParcelable("KEY_DESTINATION", this@EnterPromoCodeDestination)
        }
        // Throws IllegalStateException when no owner is in the composition, since both the factory
        // and the view model need one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = rememberViewModelFactory(viewModelStoreOwner, arguments)
        val viewModel = viewModel<EnterPromoCodeViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory
        )
        val store = viewModel.store
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        val state by store.state.collectAsState()
        EnterPromoCodeScreen.EnterPromoCodeContent(
            state,
            EnterPromoCodeScreen.Callbacks(store::dispatch)
        )
        // Keyed on Unit, so InitialAction is sent once each time Content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InitialAction)
        }
    }

    override fun describeContents() = 0

    /**
     * Writes one placeholder int that createFromParcel must read back, keeping reads and writes in
     * step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EnterPromoCodeDestination> {

            override fun createFromParcel(source: Parcel): EnterPromoCodeDestination {
                source.readInt()
                // The destination holds no state, so a new instance is equivalent to the parcelled
                // one.
                return EnterPromoCodeDestination()
            }

            override fun newArray(size: Int) = arrayOfNulls<EnterPromoCodeDestination?>(size)
        }
    }
}
