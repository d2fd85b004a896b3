/*
 * Declares the parcelable bottom-sheet destination that hosts the change-leverage screen. It wires
 * a Hilt-provided ChangeLeverageViewModel's store to the composable: effects go to the view
 * model's effect handler, state is collected for rendering, and events flow back through
 * store::dispatch.
 */
package com.dorledor.accountSettings.leverage

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ChangeLeverageViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination

object ChangeLeverageDestination : BottomSheetDestination {

    override val config = null

    @Composable
    override fun Content() {
        val viewModel: ChangeLeverageViewModel = hiltViewModel()
        val store = viewModel.store
        val effectHandler = viewModel.effectHandler

        // Effects are handled apart from the state stream, so one-off effects are routed to
        // effectHandler rather than rendered.
        store.effects.observeWithLifecycle(action = effectHandler::handleEffect)

        val state by store.state.collectAsState()
        showChangeLeverage(
            state = state,
            onEventHandler = store::dispatch
        )
    }

    /**
     * Writes one int and nothing else. CREATOR reads that int back and returns the same object, so
     * unparceling never builds a second instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ChangeLeverageDestination> {
        override fun createFromParcel(parcel: Parcel) = ChangeLeverageDestination.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<ChangeLeverageDestination>(size)
    }
}
