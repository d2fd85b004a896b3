/*
 * Declares a single shared navigation destination for the PIN change screen that reports a fixed
 * tracking config and can be written to a parcel. Content obtains an MviViewModel through Hilt,
 * shows its state in the PIN setup screen and passes the user's events back to the model's
 * dispatch. One-off effects go to the model's effect handler.
 */
package com.dorledor.more.ui.pin

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.PinSetupEffect as ChangePinEffect
import com.PinSetupScreen as ChangePinScreen
import com.effect
import com.DestinationTrackInfo
import com.MviViewModel
import com.pellaza.core.navigation2.RegularDestination

object ChangePinDestination : RegularDestination {

    override val config: DestinationTrackInfo
        get() = DestinationTrackInfo("ChangePin", "firstExperience")

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<MviViewModel>()
        val vm = viewModel.bindings
        val state = vm.state.collectAsState()

        // One-off effects are only handled while the screen is at least started.
        val handleEffect: suspend (ChangePinEffect) -> Unit = viewModel.effectHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current
        // The keys restart this block if the lifecycle owner or handler changes. repeatOnLifecycle
        // cancels the collection when the screen drops below STARTED and starts it again when the
        // screen returns to STARTED.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.effect.collect(handleEffect)
            }
        }

        // Reading state.value here makes the screen recompose on each new state.
        ChangePinScreen(state.value, vm::dispatch)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ChangePinDestination> = object : Parcelable.Creator<ChangePinDestination> {
        override fun createFromParcel(parcel: Parcel): ChangePinDestination {
            // This consumes the marker written by writeToParcel so the parcel stays aligned. The
            // value is ignored because there is only one instance.
            parcel.readInt()
            return ChangePinDestination
        }

        override fun newArray(size: Int): Array<ChangePinDestination?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single int is the entire payload, and createFromParcel must read exactly one int
        // back.
        dest.writeInt(1)
    }

}
