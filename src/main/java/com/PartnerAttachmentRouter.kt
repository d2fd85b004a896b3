package com

import dev.olshevski.navigation.reimagined.pop

/** Carries out the partner-attachment sheet's effects: the toast, and closing the sheet. */
class PartnerAttachmentRouter(
    private val toasts: ToastNotifier,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: PartnerAttachmentEffect) {
        when (effect) {
            is PartnerAttachmentEffect.ShowToast -> toasts.showToast(effect.resId)
            PartnerAttachmentEffect.Close -> navigationState.bottomSheet.pop()
        }
    }
}
