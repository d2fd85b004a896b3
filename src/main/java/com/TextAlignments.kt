/*
 * Picks the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name at initialization,
 * and uses ALIGN_NORMAL for any name that values() lacks.
 */
package com

import android.text.Layout

object TextAlignments {
    @Suppress("JoinDeclarationAndAssignment")
    val LEFT: Layout.Alignment
    @Suppress("JoinDeclarationAndAssignment")
    val RIGHT: Layout.Alignment

    init {
        var defLEFT: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var defRIGHT: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        // Each name matches at most one constant, so iteration order does not matter.
        Layout.Alignment.values().forEach { value ->
            when {
                value.name == "ALIGN_LEFT" -> defLEFT = value
                value.name == "ALIGN_RIGHT" -> defRIGHT = value
            }
        }
        LEFT = defLEFT
        RIGHT = defRIGHT
    }
}
