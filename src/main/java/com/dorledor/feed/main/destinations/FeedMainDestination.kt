/*
 * A navigation destination that gets FeedMainViewModel through Hilt and wires its store to Screen.
 * States are collected as Compose state and read as FeedState.Result on each recomposition.
 * Effects go to the view model's effect handler, and UI events go back through store.dispatch.
 * Parceling writes a single int and rebuilds a new empty instance, so only the type survives.
 */
package com.dorledor.feed.main.destinations

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import com.DestinationTrackInfo
import com.FeedMainViewModel
import com.FeedState
import com.SharedEmptyTarget

class FeedMainDestination : RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        val viewModel: FeedMainViewModel = hiltViewModel()
        val store = viewModel.store

        // Effects are handled only while the screen is at least STARTED
        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        val currentState by store.states.collectAsState()

        // This requires every state the store emits to be FeedState.Result, because any other
        // subtype makes the cast throw.
        Screen(
            state = currentState as FeedState.Result,
            eventObserver = store::dispatch
        )

        // Sends the initial event once the screen enters composition
        LaunchedEffect(Unit) {
            // With the Unit key this does not rerun on recomposition, but it dispatches again if
            // the destination leaves composition and later re-enters.
            viewModel.store.dispatch(SharedEmptyTarget.INSTANCE)
        }
    }


    // Parcelable
    override fun describeContents(): Int = 0
    /**
     * The int is a placeholder payload, and createFromParcel must read back exactly what is
     * written here to keep the parcel position aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedMainDestination> {
            override fun createFromParcel(parcel: Parcel): FeedMainDestination {
                parcel.readInt()
                return FeedMainDestination()
            }

            override fun newArray(size: Int): Array<FeedMainDestination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
