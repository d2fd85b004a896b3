/*
 * Builds the positions description by splitting the resolved string on "%s" and appending each
 * piece, with an inline icon where each placeholder was.
 */
package com

import androidx.compose.runtime.Composable
import com.pellaza.pa.markets.R

val PositionsDescriptionProvider: @Composable () -> DateBound = {
    val builder = DateBound.Builder(0)
    val s = ComposeStrings.resolveString(
        R.string.app_onboarding_positions_description
    )
    val split = s.split("%s")
    split.forEachIndexed { index, item ->
        builder.append(item)
        // an inline icon takes the place of each placeholder
        if (index != split.size - 1) {
            add(builder, "descriptionInlineTextIcon", "%s")
        }
    }
    if (split.size != 2) {
        Logger3.log(2, "OnboardingDescriptionDialog", null) {
            "Positions description must have one string placeholder, given: $split, origin: $s"
        }
    }
    val text = builder.build()
    text
}
