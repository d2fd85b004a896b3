/*
 * Connects the personal screen to its Hilt-provided view model's store. State is collected into
 * Compose state, UI events go back through dispatch, and effects go to the view model's handler
 * while the lifecycle allows. Outside code can set enabledFlow to true, and the next composition
 * hands TriggerReceived to the store once and then resets the flag. Parceling writes a placeholder
 * int and never restores the flag.
 */
package com.dorledor.more.ui.personal

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.DestinationTrackInfo
import com.PersonalEvent
import com.PersonalScreen
import com.PersonalScreenOpened
import com.PersonalViewModel
import com.TriggerStateOwner
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class PersonalDestination : RegularDestination, TriggerStateOwner {
    /**
     * A new DestinationTrackInfo is built on every read of config.
     */
    override val config: DestinationTrackInfo
        get() = DestinationTrackInfo("Personal", "firstExperience")
    /**
     * Null means no pending trigger. Only true is acted on, so false is ignored the same way as
     * null.
     */
    override val enabledFlow: MutableState<Boolean?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        val viewModel: PersonalViewModel = hiltViewModel()
        val store = viewModel.store

        val state by store.state.collectAsState()

        // A pending trigger is handed to the store once and then cleared.
        LaunchedEffect(enabledFlow.value) {
            if (enabledFlow.value == true) {
                viewModel.store.dispatch(PersonalEvent.TriggerReceived)
                // Setting null changes the effect's key, so it runs again but does nothing because
                // the value is no longer true.
                enabledFlow.value = null
            }
        }

        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        PersonalScreen(state, store::dispatch)

        // Keyed on Unit, this sends PersonalScreenOpened once each time Content enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(PersonalScreenOpened)
        }
    }

    companion object CREATOR : Parcelable.Creator<PersonalDestination> {
        override fun createFromParcel(source: Parcel): PersonalDestination {
            // The int from writeToParcel must be read to keep the parcel position in step, even
            // though its value is discarded.
            source.readInt()
            return PersonalDestination()
        }

        override fun newArray(size: Int): Array<out PersonalDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
