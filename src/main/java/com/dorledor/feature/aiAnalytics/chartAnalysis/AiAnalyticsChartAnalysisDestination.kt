/*
 * Defines a bottom-sheet destination that builds a view model from a bundle holding itself, passes
 * the store's state, dispatch and navigator to ChartAnalysisScreen, routes store effects to the
 * view model's handler, and calls onDismiss when the sheet leaves composition. Parceling writes
 * one int and restores a fresh instance with the default onDismiss, so a supplied callback does
 * not survive a parcel round trip.
 */
package com.dorledor.feature.aiAnalytics.chartAnalysis

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationConfig
import com.OrderStoreViewModel
import com.createViewModelFactory
import com.effectHandler
import com.navigator
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

class AiAnalyticsChartAnalysisDestination(val onDismiss: () -> Unit = {}) : BottomSheetDestination {
    override fun trackInfo(): DestinationConfig? {
        return null
    }

    @Composable
    override fun Content() {
        // Puts this destination into the bundle handed to createViewModelFactory.
        val bundle = bundleOf("KEY_DESTINATION" to this)
        // Throws with this message when no owner is provided in the current composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(owner, bundle)
        val vm = viewModel<OrderStoreViewModel>(owner, factory = factory)
        val store = vm.store
        store.effects.observeWithLifecycle(action = vm.effectHandler::handleEffect)
        // Each new store state triggers recomposition of the screen.
        val state = store.state.collectAsState()

        ChartAnalysisScreen(
            state = state.value,
            actions = ChartAnalysisActions(store::dispatch),
            navigator = vm.navigator
        )

        // Notify the caller once the sheet leaves the composition
        DisposableEffect(Unit) {
            onDispose { onDismiss() }
        }
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiAnalyticsChartAnalysisDestination> {
        override fun createFromParcel(parcel: Parcel): AiAnalyticsChartAnalysisDestination {
            // Consumes the int written by writeToParcel so reads match writes.
            parcel.readInt()
            return AiAnalyticsChartAnalysisDestination()
        }

        override fun newArray(size: Int): Array<AiAnalyticsChartAnalysisDestination?> = arrayOfNulls(size)
    }
}
