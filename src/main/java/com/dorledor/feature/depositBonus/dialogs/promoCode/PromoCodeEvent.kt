package com.dorledor.feature.depositBonus.dialogs.promoCode

import com.ActionHandler

/** What the promo code sheet's user does (PromoCodeDialogContent sends them). */
interface PromoCodeEvent {
    data object TermsClick : PromoCodeEvent
    data object VerifyClick : PromoCodeEvent
    data object DepositClick : PromoCodeEvent
    /** Delete was tapped: the confirmation opens (nothing is deleted yet). */
    data object DeleteClick : PromoCodeEvent
    data object DeleteConfirm : PromoCodeEvent
}

/** The sheet's actions handed to the store ([dispatch] is the store's). */
class PromoCodeDialogActions(private val dispatch: (PromoCodeEvent) -> Unit) : ActionHandler<PromoCodeEvent> {
    override fun handle(action: PromoCodeEvent) = dispatch.invoke(action)
}
