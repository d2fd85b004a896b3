/*
 * Draws one row of a lazy country list as a composable lambda. It picks the country at the given
 * index and draws CountryItem, marking it selected when it equals the current country.
 */
package com

import androidx.compose.runtime.Composer
import com.pellaza.countries.data.api.models.Country

internal class CountryItemComposable(
    private val countries: List<Country>,
    private val country: Country,
    private val onClick: (Country) -> Unit
) :
    k21<LayoutScope, Int, Composer, Int, Unit> {
    override fun invoke(
        layoutScope: LayoutScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed1 = changed
        // When the caller gives no state for layoutScope in bits 1–2, the composer is asked, and
        // 0b100 (changed) or 0b010 (same) is recorded.
        if (changed and 0b0110 == 0) {
            changed1 = changed or if (composer.changed(layoutScope)) 0b0100 else 0b0010
        }
        // Index gets the same treatment in bits 4–5: 0b100000 means changed and 0b010000 means
        // same.
        if (changed and 0b0011_0000 == 0) {
            changed1 =
                changed1 or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
        }
        // Skipping happens only when the masked bits equal 0b10010010, meaning both checked
        // parameters are unchanged, bit 7 is set and bit 0 is clear.
        if (composer.shouldExecute(changed1 and 0b10010011 != 0b10010010, changed1 and 0b0001)) {
            val item = countries[index]
            composer.startReplaceableGroup(744065315)
            CountryItem(
                country = item,
                isSelected = country == item,
                onClick = onClick,
                composer = composer,
                0
            )
            composer.endReplaceableGroup()

        } else {
            composer.skipToGroupEnd()

        }
    }
}
