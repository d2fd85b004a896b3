package com

import android.content.Context
import android.widget.Toast
import dev.olshevski.navigation.reimagined.pop

/** Carries out the partner-attachment sheet's effects: the toast, and closing the sheet. */
class PartnerAttachmentRouter(
    private val context: Context,
    private val navigationState: NavigationState,
) {
    fun handleEffect(effect: PartnerAttachmentEffect) {
        when (effect) {
            is PartnerAttachmentEffect.ShowToast -> Toast.makeText(context, effect.resId, Toast.LENGTH_SHORT).show()
            PartnerAttachmentEffect.Close -> navigationState.bottomSheet.pop()
        }
    }
}
