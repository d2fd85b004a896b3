/*
 * A bottom-sheet navigation destination that shows the active price alerts for one instrument
 * symbol. It writes itself to a parcel as an InstrumentSymbol that wraps the symbol string, and
 * ParcelCreator reads that same type back, so the two must stay in step. When composed, it puts
 * itself into an argument bundle and gets the view model from the current owner. It then routes
 * store effects to the coordinator, renders the screen from the collected state and dispatches
 * ActivePriceAlertsInit.
 */
package com.dorledor.feature.priceAlerts.activeAlerts

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ActivePriceAlertsInit
import com.ActivePriceAlertsViewModel
import com.BundleFactory
import com.DestinationTrackInfo
import com.EffectHost
import com.StateCollector
import com.ViewModelExtras
import com.ViewModelFactories
import com.ViewModelLoader
import com.ViewModelOwners
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

class ActivePriceAlertsDestination(val symbol: String) : BottomSheetDestination {

    override val config: DestinationTrackInfo? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the symbol is written, wrapped in InstrumentSymbol, and createFromParcel reads
        // exactly that back.
        dest.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    @Composable
    override fun Content() {
        // Putting this destination into the bundle depends on the Parcelable implementation below.
        val args = BundleFactory.create().apply { putParcelable("KEY_DESTINATION", this@ActivePriceAlertsDestination) }
        val owner = checkNotNull(ViewModelOwners.current()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The destination itself is handed to the view model through the default arguments
        val factory = ViewModelFactories.create(owner, args)
        // An owner without a default factory gets empty creation extras instead of its own.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ViewModelExtras.Empty
        val viewModel = ViewModelLoader.load(ActivePriceAlertsViewModel::class.java, owner, factory, extras) as ActivePriceAlertsViewModel
        val store = viewModel.store

        store.effects.observeWithLifecycle(action = viewModel.coordinator::handleEffect)
        val state = StateCollector.collectAsState(store.state).value
        ActivePriceAlertsScreen.Content(state, ActivePriceAlertsScreen.Callbacks(store::dispatch))
        EffectHost.launch(Unit) { viewModel.store.dispatch(ActivePriceAlertsInit) }
    }

    class ParcelCreator : Parcelable.Creator<ActivePriceAlertsDestination> {
        override fun createFromParcel(source: Parcel?): ActivePriceAlertsDestination {
            // The !! throws NullPointerException if the source parcel is null or no
            // InstrumentSymbol is read back.
            val symbol = source?.readParcelable<InstrumentSymbol>(ActivePriceAlertsDestination::class.java.classLoader)!!
            return ActivePriceAlertsDestination(symbol.value)
        }

        override fun newArray(size: Int): Array<ActivePriceAlertsDestination?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePriceAlertsDestination> = ParcelCreator()
    }
}
