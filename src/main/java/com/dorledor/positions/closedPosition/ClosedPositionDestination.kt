/*
 * Defines a navigation destination for one closed position, identified by its id. When shown, it
 * builds an argument bundle from that id and loads ClosedPositionViewModel through the
 * composition's ViewModelStoreOwner. It then feeds the store's effects to the view model's handler
 * and its state to ClosedPositionScreen. The destination parcels itself as a single long, and
 * CREATOR rebuilds it by reading that long back.
 */
package com.dorledor.positions.closedPosition

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.BundleFactory
import com.ClosedPositionViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.DestinationTrackInfo
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ViewModelFactories as SavedStateArgs
import com.StateCollector
import com.ViewModelLoader
import com.handler
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class ClosedPositionDestination(val closedPositionId: Long) : RegularDestination {
    @Composable
    override fun Content() {
        // The id travels to the view model through this bundle, via the factory below.
        val args = BundleFactory.bundleOf("closed_position_id" to closedPositionId)
        // With no owner in the composition, this throws IllegalStateException with the given
        // message.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = SavedStateArgs.create(owner, args)
        // Owners without a default factory get empty creation extras instead.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel: ClosedPositionViewModel =
            ViewModelLoader.load(ClosedPositionViewModel::class.java, owner, factory, extras)
        val store = viewModel.store
        val effects = store.effects
        val holder = viewModel.handler

        // One-off effects are only handled while the lifecycle is at least STARTED
        effects.observeWithLifecycle(action = holder::handleEffect)

        // Collecting as state makes the screen recompose on each new store state.
        val state = StateCollector.collectAsState(store.state)
        ClosedPositionScreen(store::dispatch, state.value, closedPositionId)
    }

    override val config: DestinationTrackInfo?
        get() = null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel layout is one long, and createFromParcel must read it in the same order.
        parcel.writeLong(closedPositionId)
    }

    class ParcelCreator() : Parcelable.Creator<ClosedPositionDestination> {
        override fun createFromParcel(parcel: Parcel): ClosedPositionDestination {
            val closedPositionId = parcel.readLong()
            return ClosedPositionDestination(closedPositionId)
        }

        override fun newArray(size: Int): Array<ClosedPositionDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedPositionDestination> = ParcelCreator()
    }
}
