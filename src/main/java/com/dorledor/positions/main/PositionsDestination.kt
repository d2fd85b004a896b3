/*
 * Shows the Positions tab as a navigation destination that can be written to and read back from a
 * Parcel. Content hands the destination itself to the view model factory under KEY_DESTINATION. It
 * then wires the view model's state machine to the screen: effects go to its state provider, state
 * is collected as Compose state, and user input goes to dispatch. Only tab is parcelled, as its
 * enum name or null.
 */
package com.dorledor.positions.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.OrdersViewModel2
import com.PositionsTab
import com.TabBarScaffold as PositionsScreen
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

/**
 * The Positions tab (bottom navigation, deep links to one of its pages), opening on [tab] or, with
 * none, on the open positions: the first-commit PositionsScreen over OrdersViewModel2 (ServiceFactory
 * case 80), which reads this destination under KEY_DESTINATION.
 */
class PositionsDestination(val tab: PositionsTab? = null) : RegularDestination {

    @Composable
    override fun Content() {
        val arguments = bundleOf("KEY_DESTINATION" to this)
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // viewModel returns any OrdersViewModel2 that the owner already holds, so this bundle is
        // used only when the view model is first created.
        val viewModel = viewModel<OrdersViewModel2>(viewModelStoreOwner = owner, factory = createViewModelFactory(owner, arguments))
        viewModel.stateMachine.effects.observeWithLifecycle(action = viewModel.stateProvider::handleEffect)
        val state by viewModel.stateMachine.state.collectAsState()
        PositionsScreen(state, viewModel.stateMachine::dispatch, viewModel.resources) {}
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the enum name, or null when no tab was given. createFromParcel reads that
        // one string back and maps null to no tab, so both sides must keep this single field in
        // step.
        parcel.writeString(tab?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionsDestination> = object : Parcelable.Creator<PositionsDestination> {
            // valueOf throws if the stored name no longer matches any PositionsTab constant.
            override fun createFromParcel(parcel: Parcel): PositionsDestination =
                PositionsDestination(parcel.readString()?.let(PositionsTab::valueOf))

            override fun newArray(size: Int): Array<PositionsDestination?> = arrayOfNulls(size)
        }
    }
}
