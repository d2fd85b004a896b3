package com.dorledor.feature.economicCalendar.eventInfo

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.EventInfoEffectHandler
import com.EventInfoViewModel
import com.createViewModelFactory

/**
 * The full-screen event info's names (EconomicCalendarEventInfoRegularDestination, EventInfoScaffold) for the
 * shared parts (written).
 */

/** The view model of this screen, built by the app's factory with [args] as its saved arguments. */
@Composable
inline fun <reified VM : ViewModel> vmByArgs(vararg args: Pair<String, Any?>): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    return viewModel<VM>(viewModelStoreOwner = owner, factory = createViewModelFactory(owner, bundleOf(*args)))
}

/** The view model's store and effect handler. */
val EventInfoViewModel.store get() = stateMachine
val EventInfoViewModel.effectHandler: EventInfoEffectHandler get() = presenter

/** The retry after a failed load (the sheet's Fetch). */
typealias FetchEcEvent = Fetch
