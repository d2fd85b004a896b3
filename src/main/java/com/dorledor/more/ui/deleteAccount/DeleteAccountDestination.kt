/*
 * Shows the delete-account bottom sheet as a store loop. The store's state is rendered by
 * DeleteAccountDialog, user events go back through dispatch, and one-off effects from the store
 * are passed to the view model's effect handler only while the screen is started.
 */
package com.dorledor.more.ui.deleteAccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.DeleteAccountDialog
import com.DialogEvent as DeleteAccountEffect
import com.DestinationTrackInfo
import com.PositionResult as DialogEvent
import com.MvuStoreViewModel
import com.pellaza.core.navigation2.BottomSheetDestination
import kotlinx.parcelize.Parcelize

@Parcelize
object DeleteAccountDestination : BottomSheetDestination {

    override val config: DestinationTrackInfo
        get() = DestinationTrackInfo("DeleteAccount", "firstExperience")

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<MvuStoreViewModel>()
        val store = viewModel.store
        val state = store.state.collectAsState().value
        // Remembered per store so DeleteAccountDialog gets the same callback instance across
        // recompositions.
        val dispatch = remember(store) { { event: DialogEvent -> store.dispatch(event) } }
        DeleteAccountDialog(state, dispatch)
        val effects = store.effects
        val effectHandler = viewModel.effectHandler
        // Keeping this reference stable keeps the LaunchedEffect key stable; a fresh reference on
        // each recomposition would restart effect collection.
        val handleEffect = remember<suspend (DeleteAccountEffect) -> Unit>(effectHandler) { effectHandler::handle }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Effects are only collected while the screen is at least started.
        LaunchedEffect(lifecycleOwner, Lifecycle.State.STARTED, handleEffect) {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
            // returns.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { handleEffect(it) }
            }
        }
    }
}
