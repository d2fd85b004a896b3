/*
 * Bottom-sheet destination that hosts the instrument search screen. It takes a shared
 * InstrumentSearchViewModel, passes the store's effects to the effect handler, collects the
 * store's state into RenderContent and dispatches InstrumentSearchStarted. It is Parcelable,
 * writing the destination class and then the key, and CREATOR reads them back in that same order.
 */
package com.dorledor.markets.search.selectInstrumentForPriceAlert

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.DestinationTrackInfo
import com.InstrumentSearchStarted
import com.InstrumentSearchViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.internalSharedViewModel

class SelectInstrumentDestination(
    val key: String,
    val destinationClass: Class<out DestinationWithResult>,
) : BottomSheetDestination, Parcelable {
    @Composable
    override fun Content() {
        // The destination itself reaches the view model under "KEY_DESTINATION".
        val viewModel = internalSharedViewModel<InstrumentSearchViewModel>()

        val store = viewModel.store
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // Each new state recomposes RenderContent, and every UI action goes straight to
        // store.dispatch.
        val state by store.state.collectAsState()
        RenderContent(
            config = state,
            onAction = store::dispatch,
        )

        // Keyed on Unit, so the effect runs once each time Content enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.store.dispatch(InstrumentSearchStarted)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (class, then key) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(destinationClass)
        parcel.writeString(key)
    }

    override val config: DestinationTrackInfo? get() = null

    companion object CREATOR : Parcelable.Creator<SelectInstrumentDestination> {
        override fun createFromParcel(parcel: Parcel): SelectInstrumentDestination {
            val _destinationClass = parcel.readSerializable()
                    as Class<out DestinationWithResult>
            // key is a non-null String when written, so the read here is expected to be non-null,
            // and !! throws if it is not.
            val _key = parcel.readString()!!
            return SelectInstrumentDestination(
                key = _key,
                destinationClass = _destinationClass,
            )
        }

        override fun newArray(size: Int): Array<SelectInstrumentDestination?> = arrayOfNulls(size = size)
    }
}
