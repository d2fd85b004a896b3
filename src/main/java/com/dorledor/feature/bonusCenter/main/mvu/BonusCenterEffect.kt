package com.dorledor.feature.bonusCenter.main.mvu

import com.PromoCodeUiItem

/** What the bonus center asks of the app: leave, or open the bonus, a promo code or the promo code entry (BonusCenterNavigator). */
sealed interface BonusCenterEffect {
    data object Close : BonusCenterEffect

    data object OpenBonusInfo : BonusCenterEffect

    data class OpenPromoCode(val item: PromoCodeUiItem) : BonusCenterEffect

    data object EnterPromoCode : BonusCenterEffect
}
