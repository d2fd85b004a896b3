/*
 * Parcelable navigation destination that holds three verification flags and renders the
 * verification router. Content packs the flags into a bundle for the router view model and
 * observes store effects with the lifecycle, routing each one to the presenter's handler. It then
 * collects the store state and passes it, the flags and the store's dispatch to
 * VerificationRouterContent.
 */
package com.dorledor.verification.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import com.DestinationTrackInfo
import com.VerificationRouterViewModel
import com.pellaza.archBase.coroutines.observeWithLifecycle
import com.pellaza.core.navigation2.RegularDestination
import kotlinx.parcelize.Parcelize

@Parcelize
class VerificationRouterDestination(
    private val shouldCheckCardVerification: Boolean = true, //Нужно ли проверять карточку
    private val canShowAcceptStatus: Boolean = false,
    private val isFromDeeplink: Boolean = false
) : RegularDestination {

    override val trackInfo: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        // The flags reach the view model only under these string keys.
        val args = bundleOf(
            "KEY_SHOULD_CHECK_CARD_VERIFICATION" to shouldCheckCardVerification,
            "KEY_CAN_SHOW_ACCEPT_STATUS" to canShowAcceptStatus,
            "KEY_IS_FROM_DEEPLINK" to isFromDeeplink
        )
        val viewModel = viewModel<VerificationRouterViewModel>(args = args)
        val store = viewModel.flow
        val presenter = viewModel.viewModel
        store.effects.observeWithLifecycle(action = presenter::handleEffect)
        val state = store.state.collectAsState().value
        // The flags are passed on again so the content's retry action can carry them.
        VerificationRouterContent(
            state = state,
            shouldCheckCardVerification,
            canShowAcceptStatus,
            isFromDeeplink,
            store::dispatch
        )
    }
}
