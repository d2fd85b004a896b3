/*
 * Describes the "More" screen as a parcelable navigation destination that carries no state of its
 * own. Content obtains a Hilt-scoped ExpandedStateHolder, collects its store's state, and hands
 * that state, the screen settings and a dispatch function to the imported Content UI. One-off
 * effects from the store go to the holder's effect handler, and an Init event is dispatched when
 * the screen first composes.
 */
package com.dorledor.more.ui.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.Content
import com.DestinationTrackInfo
import com.MoreEvent as ExpandedStateEvent
import com.ExpandedStateHolder
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.more.ui.main.mvu.MoreEffect

class MoreDestination : RegularDestination {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only one int. createFromParcel must read exactly one int back so that the parcel
     * stays aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override val config: DestinationTrackInfo
        get() = DestinationTrackInfo("More", "firstExperience", 4)

    @Composable
    override fun Content() {
        val expandedState = hiltViewModel<ExpandedStateHolder>()
        val store = expandedState.store
        val state by store.state.collectAsState()
        val effects = store.effects
        val effectHandler = expandedState.effectHandler
        // Because remember is keyed on effectHandler, the same function reference survives
        // recompositions until the handler itself changes.
        val handleEffect: suspend (MoreEffect) -> Unit = remember(effectHandler) {
            effectHandler::handleEffect
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        effects.observeWithLifecycle(
            lifecycleOwner = lifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
            action = handleEffect,
        )

        val screenSettings = expandedState.screenSettings
        val dispatch = remember(store) { store::dispatch }
        // This three-argument call resolves to the imported com.Content, because this member
        // Content takes no arguments.
        Content(
            state,
            screenSettings,
            dispatch,
        )

        // Sends the initial event once the screen enters composition
        LaunchedEffect(Unit) {
            // The Unit key never changes, so Init is sent once per entry into composition, not on
            // each recomposition.
            expandedState.store.dispatch(ExpandedStateEvent.Init)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreDestination> = object : Parcelable.Creator<MoreDestination> {
            override fun createFromParcel(parcel: Parcel): MoreDestination {
                // Reads and discards the int that writeToParcel wrote. Every restore yields a
                // fresh instance.
                parcel.readInt()
                return MoreDestination()
            }

            override fun newArray(size: Int): Array<MoreDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
