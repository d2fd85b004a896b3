/*
 * Shows the maintenance start screen and can be saved in a Parcel as a navigation destination.
 * Content packs the two flags into a Bundle. It gets a MaintenanceViewModel from the current
 * ViewModelStoreOwner through a factory built with that Bundle. It then passes the store's state,
 * skipOnAir, the screen handler and the store's dispatch to the aliased start screen.
 * writeToParcel stores skipOnAir and then skipRequests, and CREATOR reads them back in that order.
 */
package com.dorledor.auth.maintenance

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.AuthStartScreen as AuthContent
import com.DestinationTrackInfo
import com.MaintenanceViewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.RegularDestination

class MaintenanceDestination(
    val skipOnAir: Boolean = false,
    val skipRequests: Boolean = false,
) : RegularDestination {

    /**
     * Always null, so this destination gives no tracking info.
     */
    override val config: DestinationTrackInfo? get() = null

    @Composable
    override fun Content() {
        val arguments = bundleOf(
            "skip_on_air" to skipOnAir,
            "skip_requests" to skipRequests
        )
        // Throws IllegalStateException when composed without a ViewModelStoreOwner, since the view
        // model cannot be scoped without one.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The destination arguments are handed to the view model through its factory.
        val factory = createViewModelFactory(owner, arguments)
        val viewModel = viewModel<MaintenanceViewModel>(owner, factory = factory)
        // collectAsState makes this composable recompose whenever the store emits a new state.
        val state = viewModel.store.state.collectAsState().value
        AuthContent(
            state,
            skipOnAir,
            viewModel.screenHandler,
            viewModel.store::dispatch
        )
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only two ints and no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, and createFromParcel must read the ints in this same
        // order.
        parcel.writeInt(if (skipOnAir) 1 else 0)
        parcel.writeInt(if (skipRequests) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceDestination> =
            object : Parcelable.Creator<MaintenanceDestination> {
                // Any nonzero int reads as true, so skipOnAir = true, skipRequests = false
                // round-trips as ints 1, 0.
                override fun createFromParcel(parcel: Parcel): MaintenanceDestination =
                    MaintenanceDestination(
                        skipOnAir = parcel.readInt() != 0,
                        skipRequests = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<MaintenanceDestination?> =
                    arrayOfNulls(size)
            }
    }
}
