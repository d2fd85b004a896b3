/*
 * Defines a navigation destination with no tracking config that renders a chart screen from a
 * Hilt-provided ChartStreamController. Content collects one-off effects while the screen is
 * started and reads the controller's state. It builds a layout manager sized to the ItemEvent
 * constants and hands all of this, with the theme and insets, to Scaffold. Parcelling stores only
 * a one-int marker, because the class holds no fields.
 */
package com.dorledor.onboarding.fakeInstrument

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ChartStreamController
import com.DefaultInsets
import com.effect
import com.DestinationTrackInfo
import com.FakeInstrumentEffect
import com.InstrumentState.Loaded.ItemEvent
import com.Scaffold
import com.pellaza.core.navigation2.RegularDestination
import com.isDarkTheme
import com.rememberLayoutManager

class FakeInstrumentDestination : RegularDestination {

    /**
     * A null config means this destination supplies no tracking info.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<ChartStreamController>()
        val vm = viewModel.bindings

        // One-off effects are only handled while the screen is at least started.
        val handleEffect: suspend (FakeInstrumentEffect) -> Unit = viewModel.effectHandler::handleEffect
        val lifecycleOwner = LocalLifecycleOwner.current
        // The block is relaunched if the lifecycle owner or handler changes. Collection stops
        // below STARTED and resumes when the screen is started again.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.effect.collect(handleEffect)
            }
        }

        // This read is taken during composition, so Content recomposes whenever the state changes.
        val nn = vm.state.collectAsState().value
        // entries lists every ItemEvent constant in declaration order. The item count therefore
        // always equals the number of constants.
        val items = ItemEvent.entries
        // The count is given as a lambda, so the layout manager reads items.size when it needs it
        // rather than capturing it once.
        val m = rememberLayoutManager(0, 0) { items.size }

        Scaffold(
            screen = nn,
            layout = m,
            modifyP = viewModel.modifyP,
            onEvent = vm::dispatch,
            isDarkTheme = isDarkTheme(),
            insets = DefaultInsets
        )
    }


    /**
     * Naming the companion CREATOR provides the static CREATOR field that Parcelable requires.
     */
    public companion object CREATOR : Parcelable.Creator<FakeInstrumentDestination> {
        override fun createFromParcel(source: Parcel): FakeInstrumentDestination {
            // This reads back the marker int written by writeToParcel. A fresh instance is enough,
            // since the class has no state to restore.
            source.readInt()
            return FakeInstrumentDestination()
        }

        override fun newArray(size: Int): Array<FakeInstrumentDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
