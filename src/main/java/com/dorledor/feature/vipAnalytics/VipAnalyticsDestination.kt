/*
 * Navigation destination for the VIP analytics screen that parcels only its VipAnalyticsArgs. Its
 * composable content builds a VipAnalyticsViewModel whose factory gets this destination in a
 * bundle. It then renders the store state, sends UI events to the store, routes effects to the
 * effect handler and dispatches OnStart when the content is first composed.
 */
package com.dorledor.feature.vipAnalytics

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.VipAnalyticsEvent
import com.VipAnalyticsViewModel
import com.createViewModelFactory
import com.effectHandler
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class VipAnalyticsDestination(
    val args: VipAnalyticsArgs
): RegularDestination {

    override val config: DestinationTrackInfo? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipAnalyticsDestination> = DestinationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the args are written, and DestinationCreator reads them back with
     * VipAnalyticsArgs.CREATOR, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            args.writeToParcel(this, flags)
        }
    }

    @Composable
    override fun Content() {
        // The destination itself is handed to the view model through its default arguments
        val bundle = bundleOf()
        bundle.putParcelable("KEY_DESTINATION", this)
        // If no owner is provided through LocalViewModelStoreOwner, this throws
        // IllegalStateException with the message below.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, bundle)
        // The view model is scoped to this owner, so recompositions get the same instance and keep
        // the same store rather than building a new one.
        val viewModel = viewModel<VipAnalyticsViewModel>(viewModelStoreOwner, factory = factory)
        val store = viewModel.store

        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // collectAsState makes this call recompose on every new state value, and each user event
        // goes straight to the store's dispatch.
        StateContent(
            state = store.state.collectAsState().value,
            navigator = viewModel.resourceProvider,
            onEvent = store::dispatch
        )

        // The Unit key runs this once when Content enters composition, not on recomposition.
        // Leaving and re-entering composition dispatches OnStart again.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(VipAnalyticsEvent.OnStart)
        }
    }

    class DestinationCreator : Parcelable.Creator<VipAnalyticsDestination> {

        override fun createFromParcel(parcel: Parcel): VipAnalyticsDestination {
            return with(parcel) {
                // The parcel holds only the args fields, in the order VipAnalyticsArgs wrote them.
                VipAnalyticsDestination(VipAnalyticsArgs.CREATOR.createFromParcel(this))
            }
        }

        override fun newArray(size: Int): Array<VipAnalyticsDestination?> {
            return arrayOfNulls(size)
        }
    }

}
