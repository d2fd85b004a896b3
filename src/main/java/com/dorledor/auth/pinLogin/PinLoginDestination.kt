/*
 * Shows the PIN login screen and can be saved in a Parcel as a navigation destination. Content
 * puts logOutFlow in a Bundle under "key_pin_log_out_flow". It gets a PinLogOutViewModel through a
 * factory built with that Bundle. It routes the store's effects to the view model's effect handler
 * and renders PinLoginContent from the collected state. User actions go back through the store's
 * dispatch. On first composition it sends PinLoginInit. The Parcel holds only the logOutFlow flag,
 * as a single int.
 */
package com.dorledor.auth.pinLogin

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationTrackInfo
import com.PinLogOutViewModel
import com.PinLoginContent
import com.PinLoginInit
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class PinLoginDestination(
    val logOutFlow: Boolean = false,
) : RegularDestination {

    /**
     * Always null, so this destination gives no tracking info.
     */
    override val config: DestinationTrackInfo? get() = null

    @Composable
    override fun Content() {
        val arguments = bundleOf(
            "key_pin_log_out_flow" to logOutFlow,
        )
        // Throws IllegalStateException when composed without a ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The destination arguments are handed to the view model through its factory.
        val factory = createViewModelFactory(owner, arguments)
        val viewModel = viewModel<PinLogOutViewModel>(owner, factory = factory)
        val store = viewModel.store
        // Each effect the store emits is passed to handleEffect, tied to the lifecycle the helper
        // observes.
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)
        // Reading .value here makes PinLoginContent recompose with each new state.
        val state = store.state.collectAsState().value
        PinLoginContent(state, store::dispatch)
        // Sends the start message once when the screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(PinLoginInit)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only one int and no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (logOutFlow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinLoginDestination> =
            object : Parcelable.Creator<PinLoginDestination> {
                override fun createFromParcel(parcel: Parcel): PinLoginDestination =
                    PinLoginDestination(logOutFlow = parcel.readInt() != 0)

                override fun newArray(size: Int): Array<PinLoginDestination?> =
                    arrayOfNulls(size)
            }
    }
}
