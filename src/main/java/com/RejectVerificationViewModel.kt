package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellaza.pa.markets.R

/** The declined-verification screen: loads the decline's reason, and starts the verification again. */
class RejectVerificationViewModel(
    reducer: RejectVerificationReducer,
    queryHandler: QueryHandler,
    val handler: RejectVerificationRouter,
    regionProvider: RegionProvider,
) : ViewModel() {

    val store: Store<RejectVerificationState, RejectVerificationAction, RejectVerificationAction, VerificationCommand, RejectVerificationEffect> =
        Store(RejectVerificationState.Ignored, reducer, listOf(queryHandler))

    /** The title names the kind of verification that was declined. */
    val uiContract: RejectUiContract = object : RejectUiContract {
        override val titleRes: Int = when (regionProvider.getCurrentRegion()) {
            AccountGroup.STANDARD -> R.string.app_full_verification_title
            AccountGroup.HUB -> R.string.app_verification_title
        }
    }

    init {
        store.launch(viewModelScope)
    }
}
