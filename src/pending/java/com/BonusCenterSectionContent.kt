/*
 * Composable body that draws the gift boxes section from BonusCenterScreens, using the same skip
 * test on the changed flags as the other content objects.
 */
package com

import androidx.compose.runtime.Composer
import com.dorledor.feature.bonusCenter.main.BonusCenterScreens

object BonusCenterSectionContent : ComposableContent {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // Skipping needs the masked value to be exactly 16 (bit 4 set, bit 0 clear) and
        // composer.skipping to be true; any other combination composes the section.
        if ((changed and 17) xor 16 != 0 || !composer.skipping) {
            BonusCenterScreens.GiftBoxesSection(0, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
