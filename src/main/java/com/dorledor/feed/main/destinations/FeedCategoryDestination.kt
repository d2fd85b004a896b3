/*
 * Shows the feed screen for one category. It gets a CategoryViewModel seeded with that category,
 * sends the store's effects to the effect handler while the lifecycle allows, and renders the
 * Loaded state with actions that dispatch back into the store. When the screen first composes, it
 * dispatches FeedCategoryOpened. Only the category's enum name is stored in the Parcel.
 */
package com.dorledor.feed.main.destinations

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import com.CategoryOptions
import com.CategoryViewModel
import com.DestinationTrackInfo
import com.FeedCategoryOpened
import com.FeedCategoryState
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.hilt.hiltViewModel

class FeedCategoryDestination(
    val category: CategoryOptions,
) : RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    override fun describeContents(): Int = 0

    /**
     * Stores the enum constant's name, which createFromParcel turns back into the constant with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category.name)
    }

    @Composable
    override fun Content() {
        // The category reaches the view model as the "feed_category" default argument.
        val viewModel: CategoryViewModel = hiltViewModel(
            defaultArguments = bundleOf("feed_category" to category)
        )
        val store = viewModel.store

        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        // Expects the state to already be FeedCategoryState.Loaded. Any other state fails this
        // cast.
        val state = store.state.collectAsState().value as FeedCategoryState.Loaded
        FeedCategoryScreen(state, FeedCategoryActions(store::dispatch))

        // Keyed on Unit, so it runs once each time this destination enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(FeedCategoryOpened)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedCategoryDestination> {

            // A null string fails the !! check, and a name that matches no constant makes valueOf
            // throw.
            override fun createFromParcel(source: Parcel) =
                FeedCategoryDestination(CategoryOptions.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<FeedCategoryDestination?>(size)
        }
    }
}
