/*
 * Shows the AI analytics report screen as a navigation destination that carries one enabled flag.
 * Content passes the destination itself into the view model factory's arguments, routes store
 * effects to the effect handler, and renders ReportContent from the collected store state. After
 * the first composition it dispatches the flag to the store. The flag is the only value written to
 * the Parcel, so it is the only value that survives recreation.
 */
package com.dorledor.feature.aiAnalytics.report

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AiAnalyticsReportViewModel
import com.DestinationTrackInfo
import com.ReportAction
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class AiAnalyticsReportDestination(
    private val enabled: Boolean = false,
) : RegularDestination {
    @Composable
    override fun Content() {
        // The view model receives this destination through its arguments
        val arguments = bundleOf()
        arguments.putParcelable("KEY_DESTINATION", this)
        // Throws IllegalStateException with this message if the composition provides no owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, arguments)
        val viewModel: AiAnalyticsReportViewModel = viewModel(viewModelStoreOwner, factory = factory)
        val store = viewModel.store
        val effect = store.effects
        val effectHandler = viewModel.effectHandler
        effect.observeWithLifecycle(action = effectHandler::handleEffect)
        val state by store.state.collectAsState()

        ReportContent(
            state = state,
            overlayState = viewModel.overlayContainer,
            dispatchAction = store::dispatch
        )

        // The Unit key runs this once each time Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(ReportAction.Enabled(enabled))
        }
    }

    override val config: DestinationTrackInfo? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the flag as 1 or 0. createFromParcel reads this same single int and treats any
        // nonzero value as true.
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiAnalyticsReportDestination> =
            object : Parcelable.Creator<AiAnalyticsReportDestination> {
                override fun createFromParcel(parcel: Parcel): AiAnalyticsReportDestination =
                    AiAnalyticsReportDestination(enabled = parcel.readInt() != 0)

                // Slots start null, as the Creator contract expects.
                override fun newArray(size: Int): Array<AiAnalyticsReportDestination?> =
                    arrayOfNulls(size)
            }
    }
}
