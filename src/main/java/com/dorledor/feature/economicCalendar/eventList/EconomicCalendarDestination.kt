/*
 * A parcelable navigation destination that builds the economic calendar screen. It puts itself
 * into a bundle and passes it to a view model factory scoped to the current ViewModelStoreOwner.
 * It sends the store's effects to the view model's effect handler and renders the collected store
 * state through EventListContent. It also dispatches InitEvent when Content enters composition.
 */
package com.dorledor.feature.economicCalendar.eventList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.DestinationConfig
import com.EconomicCalendarMode
import com.EconomicCalendarViewModel
import com.InitEvent
import com.createViewModelFactory
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class EconomicCalendarDestination(
    val mode: EconomicCalendarMode? = null,
    val feedbackEnabled: Boolean = true,
) : RegularDestination {

    override val config: DestinationConfig?
        get() = null

    @Composable
    override fun Content() {
        // Arguments handed to the view model factory
        val arguments = bundleOf().apply {
            // The whole destination, including mode and feedbackEnabled, goes in under this key,
            // which putParcelable allows because @Parcelize makes the class Parcelable.
            putParcelable("KEY_DESTINATION", this@EconomicCalendarDestination)
        }
        // Composing outside any owner fails here with this message instead of handing null to
        // viewModel.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // On recomposition viewModel returns the instance already held by owner, so the factory is
        // used only when none exists yet.
        val viewModel = viewModel<EconomicCalendarViewModel>(
            viewModelStoreOwner = owner,
            factory = createViewModelFactory(owner, arguments),
        )
        val store = viewModel.store

        store.effects.observeWithLifecycle(action = viewModel.effectHandler::handleEffect)

        val uiState by store.state.collectAsState()

        EventListContent(
            uiState = uiState,
            noEventFeedbackEnabled = feedbackEnabled,
            onEvent = store::dispatch,
        )

        // With the constant Unit key, recompositions do not re-dispatch InitEvent, but leaving and
        // re-entering composition does.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(InitEvent)
        }
    }
}
