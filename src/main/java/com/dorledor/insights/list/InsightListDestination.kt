/*
 * A navigation destination that, when composed, puts itself into an argument bundle, gets an
 * InsightListViewModel through createViewModelFactory, and renders InsightsScreen from the store's
 * state flow, sending screen actions to store dispatch. Store effects go to the effect sink only
 * while the lifecycle is at least STARTED. InsightListOpened is dispatched once when the content
 * enters composition. Parcel support writes a presence flag, then the CategoryOptions name, and
 * CREATOR reads them back in that order.
 */
package com.dorledor.insights.list

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.CategoryOptions
import com.InsightListOpened
import com.InsightListViewModel
import com.createViewModelFactory
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.coroutines.flow.Flow

class InsightListDestination(
    val destination: CategoryOptions? = null,
) : RegularDestination {

    override val config = null

    @Composable
    override fun Content() {
        val args = bundleOf()
        // The destination is stored under "KEY_DESTINATION" for the factory, so it has to survive
        // the parcel round trip defined below.
        args.putParcelable("KEY_DESTINATION", this)
        // If no owner is provided, this throws IllegalStateException with the given message.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(viewModelStoreOwner, args)
        val viewModel: InsightListViewModel = viewModel(
            InsightListViewModel::class.java,
            viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )

        val store = viewModel.store
        val effects = store.effects
        val effectSink = viewModel.effectSink

        CollectEffectsWithLifecycle(effects, effectSink::handleEffect)

        val state by store.states.collectAsState()
        InsightsScreen(
            state = state,
            onAction = store::dispatch
        )

        // The Unit key runs this once each time the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InsightListOpened)
        }
    }

    /**
     * Collects values from [effects] only while the current lifecycle owner is at least
     * in the [Lifecycle.State.STARTED] state.
     *
     * @param effects The flow of effect values to collect.
     * @param onEffect A suspending callback to execute for each effect value.
     */
    @Composable
    private fun <T> CollectEffectsWithLifecycle(
        effects: Flow<T>,
        onEffect: suspend (T) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val minActiveState = Lifecycle.State.STARTED

        // A new lifecycle owner or callback cancels the old collection and starts a new one.
        LaunchedEffect(lifecycleOwner, minActiveState, onEffect) {
            // Collection is cancelled when the lifecycle falls below STARTED and restarts from
            // scratch on return, so effects are not collected while stopped.
            lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                effects.collect { onEffect(it) }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InsightListDestination> {

            // A leading 0 means null. Any other value means a name string follows, and a name that
            // isn't a CategoryOptions constant makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = InsightListDestination(
                destination = if (parcel.readInt() == 0) null
                else CategoryOptions.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<InsightListDestination?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (destination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(destination.name)
        }
    }
}
