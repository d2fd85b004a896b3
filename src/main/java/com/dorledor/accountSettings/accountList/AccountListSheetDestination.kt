/*
 * Shows the account list as a parcelable bottom-sheet destination. Content builds an
 * InstrumentsViewModel for the current ViewModelStoreOwner and sends its store effects to the
 * router. It collects the store state into the sheet and adds the view model's callbacks to the
 * inherited LocalNavigationCallbacks map for that subtree. OnViewCreated is sent to the store when
 * the sheet enters composition.
 */
package com.dorledor.accountSettings.accountList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.AccountSwitchBottomSheet
import com.DestinationTrackInfo
import com.InstrumentsViewModel
import com.LocalUiContracts as LocalNavigationCallbacks
import com.InstrumentsCallbacks as NavigationCallbacks
import com.OnViewCreated
import com.bundleArgsOf
import androidx.compose.runtime.collectAsState
import com.createViewModel
import com.createViewModelFactory
import com.currentViewModelStoreOwner
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.BottomSheetDestination
import kotlinx.parcelize.Parcelize

@Parcelize
public class AccountListSheetDestination(
    public val showMt5Only: Boolean,
    public val origin: String,
) : BottomSheetDestination {

    /**
     * The getter returns null on every access, so this destination supplies no tracking info.
     */
    override val trackInfo: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        // Only showMt5Only goes into the arguments; origin reaches the sheet and OnViewCreated
        // directly.
        val arguments = bundleArgsOf("show_mt5_only" to showMt5Only)
        // Throws IllegalStateException with this message when the composition has no owner.
        val owner = checkNotNull(currentViewModelStoreOwner()) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createViewModelFactory(owner, arguments)
        // Owners with a default factory pass their creation extras; any other owner gets
        // CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val vm: InstrumentsViewModel = createViewModel(InstrumentsViewModel::class.java, owner, factory, extras)

        vm.store.effects.observeWithLifecycle(action = vm.router::handleEffect)

        val state = vm.store.state.collectAsState()

        // Adds the screen's callbacks to the inherited map, keyed by their type.
        val dependencies = LocalNavigationCallbacks.current
        // remember has no keys, so the merged map is built once and is not rebuilt on
        // recomposition.
        val providedDependencies = remember {
            dependencies + (NavigationCallbacks::class to vm.callbacks)
        }
        CompositionLocalProvider(LocalNavigationCallbacks provides providedDependencies) {
            AccountSwitchBottomSheet.showAccountList(
                state = state.value,
                origin = origin,
                dispatch = vm.store::dispatch,
            )
        }

        // Keyed on Unit, so OnViewCreated(origin) is sent once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            vm.store.accept(OnViewCreated(origin))
        }
    }

}
