/*
 * Shows a markets screen above a fixed footer, driven by a Hilt-provided PromoCodeStoreViewModel.
 * Content sends the store's effects to the view model's effect handler and passes the collected
 * state, navigation, dispatch and resultsProvider into MarketsBlock. Parcelling writes one int and
 * rebuilds a fresh instance, so no state carries over.
 */
package com.dorledor.onboarding.fakeMarkets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.FakeMarketsFooter
import com.MarketsBlock
import com.PromoCodeStoreViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class FakeMarketsDestination : RegularDestination {

    /**
     * This destination supplies no tracking info.
     */
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {

        val viewModel: PromoCodeStoreViewModel = hiltViewModel()
        viewModel.store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // collectAsState recomposes this content whenever the store state changes, and
        // MarketsBlock gets the current value.
        val state = viewModel.store.state.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the Surface all height left after the footer, which keeps the
            // footer at the bottom.
            Surface(modifier = Modifier.weight(1f)) {
                MarketsBlock(
                    state.value,
                    viewModel.navigation,
                    null,
                    viewModel.store::dispatch,
                    "",
                    "",
                    true,
                    resultsProvider = viewModel.resultsProvider
                ) { }
            }
            FakeMarketsFooter()
        }
    }

    override fun describeContents() = 0

    /**
     * The int written here must stay in step with the read in createFromParcel, which discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeMarketsDestination> = object : Parcelable.Creator<FakeMarketsDestination> {
            override fun createFromParcel(parcel: Parcel): FakeMarketsDestination {
                parcel.readInt()
                return FakeMarketsDestination()
            }

            override fun newArray(size: Int): Array<FakeMarketsDestination?> = arrayOfNulls(size)
        }
    }
}
