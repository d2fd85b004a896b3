/*
 * Defines a parcelable navigation destination for the PIN setup screen that carries one boolean
 * flag. Content passes the flag to the view model factory, forwards one-off effects from the view
 * model's store to its effect handler, and renders the store state with dispatch as the event
 * sink. The flag survives parceling as a single int.
 */
package com.dorledor.auth.pinSetup

import android.os.Parcel
import android.os.Parcelable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.DestinationConfig
import com.PinSetupEffect
import com.PinSetupScreen
import com.PinSetupViewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.RegularDestination

class PinSetupDestination(val registration: Boolean) : RegularDestination {

    override val config: DestinationConfig? get() = null

    @Composable
    override fun Content() {
        // The flag reaches the view model only through this bundle and key, so the key must match
        // whatever the factory reads.
        val args = bundleOf("REGISTRATION_ARG_KEY" to registration)
        // Throws IllegalStateException when no owner is in composition, because the view model is
        // scoped to it.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val vm = viewModel<PinSetupViewModel>(
            viewModelStoreOwner = owner,
            factory = createViewModelFactory(owner, args),
        )

        val store = vm.store
        // This is also a LaunchedEffect key, so a changed handler restarts collection.
        val handleEffect: suspend (PinSetupEffect) -> Unit = vm.effectHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current
        // Effects are collected only while the screen is at least STARTED
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                store.effects.collect(handleEffect)
            }
        }

        val state by store.state.collectAsStateWithLifecycle()
        PinSetupScreen(state, store::dispatch)
        // Back presses are consumed on this screen
        BackHandler {}
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 or 0; createFromParcel treats any nonzero int as true, so both sides must stay
        // in step.
        dest.writeInt(if (registration) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PinSetupDestination> {
        override fun createFromParcel(parcel: Parcel): PinSetupDestination {
            return PinSetupDestination(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PinSetupDestination?> {
            return arrayOfNulls(size)
        }
    }
}
