package com.dorledor.feature.bonusCenter.enterPromoCode

import androidx.compose.runtime.Composable
import com.PromoCodeAction
import com.PromoCodeState

/** The promo code entry sheet as its destination shows it: [EnterPromoCodeContent] with the store's dispatch. */
object EnterPromoCodeScreen {
    @Composable
    fun EnterPromoCodeContent(state: PromoCodeState, callbacks: Callbacks) =
        com.dorledor.feature.bonusCenter.enterPromoCode.EnterPromoCodeContent(state, callbacks.delegate)

    /** The sheet's actions, each handed to [dispatch]. */
    class Callbacks(dispatch: (PromoCodeAction) -> Unit) {
        val delegate = FunctionDelegate { dispatch(it as PromoCodeAction) }
    }
}
