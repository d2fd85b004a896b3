package com

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.pellaza.core.navigation2.BaseDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import dev.olshevski.navigation.reimagined.AnimatedNavHost
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

/**
 * Shows the navigation host's three back stacks: the top regular screen, over it the top dialog,
 * and over both the top bottom sheet (a swipe down or a tap outside closes it). Each destination's
 * view models are kept with its back stack entry and made by the activity's view model factory.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavHostContent(
    regular: NavController<RegularDestination>,
    transitionSpec: DefaultNavTransitionSpec,
    bottomSheet: NavController<BottomSheetDestination>,
    dialog: NavController<DialogDestination>,
    callback: Function1<*, *>?,
) {
    AnimatedNavHost(regular, transitionSpec = transitionSpec) { destination ->
        DestinationContent(destination)
    }
    DialogNavHost(dialog) { destination ->
        DestinationContent(destination)
    }
    val sheet = bottomSheet.backstack.entries.lastOrNull()
    if (sheet != null) {
        ModalBottomSheet(onDismissRequest = { bottomSheet.pop() }) {
            DestinationContent(sheet.destination)
        }
    }
}

/** The destination's content, with view models from the activity's factory kept in the current entry. */
@Composable
private fun DestinationContent(destination: BaseDestination) {
    val entryOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner for $destination" }
    val factory = ViewModelFactories.create(entryOwner, null)
    val owner = remember(entryOwner, factory) { EntryViewModelOwner(entryOwner, factory) }
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        destination.Content()
    }
}

/** A back stack entry's view model store, with the activity's view model factory as its default. */
private class EntryViewModelOwner(
    private val entry: ViewModelStoreOwner,
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory,
) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    override val viewModelStore: ViewModelStore
        get() = entry.viewModelStore

    override val defaultViewModelCreationExtras: CreationExtras
        get() = (entry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
