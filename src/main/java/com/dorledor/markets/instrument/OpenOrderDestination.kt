/*
 * A parcelable bottom-sheet destination that hosts the instrument screen for one ticker, symbol
 * and prefilled order. Content packs these three values into a bundle and obtains the view model
 * through a factory built from it. It sends store effects to the view model's effect handler and
 * renders the collected state with InstrumentContent, whose events go to store::dispatch.
 * writeToParcel and CREATOR must keep the same field order: ticker, symbol wrapped in
 * InstrumentSymbol, then prefilled data.
 */
package com.dorledor.markets.instrument

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.BottomSheetConfig
import com.InstrumentEffect
import com.InstrumentScreenShown as InstrumentOpenedEvent
import com.PrefilledOrderViewModel as InstrumentViewModel
import com.effectHandler
import com.handle
import com.store
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.trading.ui.instrument.common.PrefilledOrderData

internal class OpenOrderDestination(
    val ticker: String,
    val symbol: String,
    val prefilledOrderData: PrefilledOrderData,
) : BottomSheetDestination {

    @Composable
    override fun Content() {
        val dataBundle = bundleOf(
            "key_instrument_symbol" to InstrumentSymbol(symbol),
            "key_instrument_ticker" to ticker,
            "key_prefilled_order_data" to prefilledOrderData,
        )
        // Throws IllegalStateException with this message if composition has no
        // ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, dataBundle)
        // If the owner's store already holds an instance of this view model, that instance is
        // returned, so the bundle only counts when it is first created.
        val viewModel: InstrumentViewModel = viewModel(viewModelStoreOwner, factory = factory)
        val scope = rememberCoroutineScope()
        val store = viewModel.store

        fun handleEffect(effect: InstrumentEffect) {
            // The second argument is always null here, and the scope is tied to this composition.
            viewModel.effectHandler.handle(effect, null, scope)
        }
        // Effects are routed through the local function, so every effect goes to the view model's
        // handler.
        store.effects.observeWithLifecycle(action = ::handleEffect)

        val state by store.state.collectAsState()
        InstrumentContent(state, symbol, store::dispatch)

        // Sends the start event once when the screen enters composition
        LaunchedEffect(Unit) {
            store.dispatch(InstrumentOpenedEvent)
        }
    }

    /**
     * Returning null leaves the sheet configuration to whatever BottomSheetDestination does with a
     * null config.
     */
    override val config: BottomSheetConfig?
        get() = null

    override fun describeContents(): Int = 0
    /**
     * The symbol is wrapped in InstrumentSymbol to be written, and createFromParcel unwraps it
     * again through value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(ticker)
            writeParcelable(InstrumentSymbol(symbol), flags)
            writeParcelable(prefilledOrderData, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OpenOrderDestination> {
        override fun createFromParcel(parcel: Parcel): OpenOrderDestination {
            return with(parcel) {
                // Reads must follow the write order. Each !! throws NullPointerException if a null
                // value comes back from the parcel.
                OpenOrderDestination(
                    ticker = readString()!!,
                    symbol = readParcelable<InstrumentSymbol>(OpenOrderDestination::class.java.classLoader)!!.value,
                    prefilledOrderData = readParcelable<PrefilledOrderData>(OpenOrderDestination::class.java.classLoader)!!
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<OpenOrderDestination?> {
            return arrayOfNulls(size)
        }
    }
}
