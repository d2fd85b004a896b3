/*
 * Defines a parcelable idea-list destination that carries an optional category source. When
 * composed, it puts itself into a bundle, builds the view model from that bundle through the
 * current ViewModelStoreOwner, sends store effects to the effect handler, draws the screen from
 * the store's state and dispatches the init event. Writing and reading the parcel must follow the
 * same order: a flag int, then the enum name.
 */
package com.dorledor.feature.ideas.list

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.CategoryOptions
import com.DestinationTrackInfo
import com.IdeaListInitEvent
import com.IdeaListViewModel
import com.createViewModelFactory
import com.effectHandler
import com.store
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination

class IdeaListDestination(
    val source: CategoryOptions? = null,
) : RegularDestination {

    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        // The destination itself is handed to the view model as its argument
        val args = bundleOf()
        args.putParcelable("KEY_DESTINATION", this)
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, args)
        // An owner without default creation extras gets CreationExtras.Empty instead.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel = viewModel<IdeaListViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = extras,
        )
        val store = viewModel.store
        val effectHandler = viewModel.effectHandler
        store.effects.observeWithLifecycle(action = effectHandler::handleEffect)
        val state = store.state.collectAsState().value
        IdeaListScreen(state, IdeaListScreenCallbacks(store::dispatch))
        // Keyed on Unit, this runs once each time Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { viewModel.store.dispatch(IdeaListInitEvent) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null source is written as the single int 0. A set source is written as 1 followed by
        // its enum constant name.
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(source.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdeaListDestination> {
        override fun createFromParcel(parcel: Parcel): IdeaListDestination {
            return IdeaListDestination(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no constant. The !! throws if the
                    // string read back is null.
                    CategoryOptions.valueOf(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<IdeaListDestination?> = arrayOfNulls(size)
    }
}
