/*
 * Shows the instrument search screen as a navigation destination that holds no data of its own.
 * Content gets a Hilt view model, sends its store's effects to the navigator while the lifecycle
 * allows, and passes the collected state to SearchResults with the store's dispatch as the event
 * sink. Parceling writes one int, and the creator reads it back before building a fresh instance.
 */
package com.dorledor.markets.search

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.InstrumentSearchAction
import com.InstrumentSearchViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class InstrumentSearchDestination : RegularDestination {

    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {

        val viewModel: InstrumentSearchViewModel = hiltViewModel()

        viewModel.store.effects.observeWithLifecycle(action = viewModel.navigator::handleEffect)

        val state = viewModel.store.state.collectAsState().value

        SearchResults(
            state = state,
            onEvent = viewModel.store::dispatch
        )

        // Keyed on Unit, so Init is dispatched once each time this content enters composition, not
        // on recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InstrumentSearchAction.Init)
        }
    }

    override fun describeContents() = 0

    // The destination has no state; only a marker value is written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentSearchDestination> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<InstrumentSearchDestination> {
        override fun createFromParcel(source: Parcel): InstrumentSearchDestination {
            // The value is read only to consume what writeToParcel wrote.
            source.readInt()
            return InstrumentSearchDestination()
        }

        override fun newArray(size: Int): Array<InstrumentSearchDestination?> = arrayOfNulls(size)
    }
}
