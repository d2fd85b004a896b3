/*
 * Composable body that draws the promo codes title from BonusCenterScreens, unless the changed
 * flags and the composer allow it to skip to the group end.
 */
package com

import androidx.compose.runtime.Composer
import com.dorledor.feature.bonusCenter.main.BonusCenterScreens

object BonusCenterMainContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any?{
        val composer: Composer = rawComposer as Composer
        val changed: Int = (rawChanged as Number).toInt()
        // With changed 16 the test is (16 and 17) xor 16 = 0, so the body is skipped when
        // composer.skipping is true; with changed 0 it gives 16 and the title is composed.
        if((changed and 17 xor 16) != 0 || !composer.skipping) {
            BonusCenterScreens.PromoCodesTitle(0, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
