/*
 * Builds a Store from the reducer and the one command handler, starting with an empty
 * AttachmentState. The store is started in viewModelScope at construction, so it stops when the
 * view model is cleared.
 */
package com

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class TradingViewModel(
    environment: PartnerAttachmentReducer,
    attachPartnerCommandHandler: AttachPartnerCommandHandler,
    val router: PartnerAttachmentRouter
) : ViewModel() {

    val store = Store<AttachmentState, PartnerAttachmentAction, PartnerAttachmentAction, Any, PartnerAttachmentEffect>(
        AttachmentState(),
        environment,
        listOf(attachPartnerCommandHandler)
    )

    /** The names PartnerAttachmentDestination reads them by. */
    val uiStateFlowHolder get() = store
    val effectHandler get() = router

    init {
        store.start(viewModelScope)
    }
}
