/*
 * Shows a bottom sheet for creating a price alert on one symbol, and lets the destination be
 * written to and rebuilt from a Parcel. Content() puts the destination into a bundle, builds the
 * view model from the current ViewModelStoreOwner, sends store effects to a handler and renders
 * the sheet from store and price state. Sheet clicks go back to the store through an adapter. On
 * first composition it asks for notification permission and dispatches the sheet-opened event.
 */
package com.dorledor.feature.priceAlerts.createAlert

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.CreateAlertEvent as CreateAlertAction
import com.CreatePriceAlertViewModel
import com.DestinationTrackInfo
import com.CreateAlertEvent.SheetOpened as InitAction
import com.collectAsStateValue
import com.createViewModelFactory
import com.getInstance
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.push.permission.NotificationPermissionDestination

class CreatePriceAlertDestination(
    val symbol: String
) : BottomSheetDestination{

    @Composable
    override fun Content() {
        // The destination itself is handed to the view model as its argument
        val args = bundleOf().apply {
            putParcelable("KEY_DESTINATION", this@CreatePriceAlertDestination)
        }
        // Throws IllegalStateException with this message when composed with no ViewModelStoreOwner
        // in scope.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, args)
        val vm: CreatePriceAlertViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        vm.store.effects.observeWithLifecycle(vm.initialState::handleEffect)
        val state by vm.store.stateFlow.collectAsStateValue()
        val priceState by vm.priceState.collectAsStateValue()
        // remember keeps one permission destination across recompositions.
        val pushPermissionDestination = remember { getInstance<NotificationPermissionDestination>() }
        val notificationLauncher = pushPermissionDestination.createPermissionAction {}
        // Runs once when Content enters composition; the permission request's result callback does
        // nothing.
        LaunchedEffect(Unit) {
            notificationLauncher()
        }

        PriceAlertSheet.AlertSheetContent(
            state = state,
            price = priceState,
            store = AlertStoreAdapter(vm.store::dispatch),
            registerPushAlert = pushPermissionDestination.createPermissionAction {
                vm.store.dispatch(CreateAlertAction.Clicks.Register)
            }
        )

        // The Unit key means the sheet-opened event is sent once per composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            vm.store.dispatch(InitAction)
        }
    }

    override fun trackInfo(): DestinationTrackInfo? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the symbol is written, wrapped in InstrumentSymbol, and createFromParcel must read
        // back that same type.
        parcel.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatePriceAlertDestination> {
            override fun createFromParcel(parcel: Parcel): CreatePriceAlertDestination {
                // The !! throws if the parcel held null where the symbol was expected.
                val symbol = parcel
                    .readParcelable<InstrumentSymbol>(CreatePriceAlertDestination::class.java.classLoader)!!
                return CreatePriceAlertDestination(symbol.value)
            }

            override fun newArray(size: Int): Array<CreatePriceAlertDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
