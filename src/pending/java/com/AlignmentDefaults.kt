/*
 * Supplies a composition-remembered AlignmentHolder for an arrangement and alignment pair. The two
 * default inputs reuse one shared holder. Other inputs get a holder stored in the composer's slot
 * table, rebuilt only when the inputs change.
 */
package com

import androidx.compose.runtime.Composer

object AlignmentDefaults {
    val DEFAULT_ALIGNMENT = AlignmentHolder(LayoutAlgorithms.defaultHorizontal, ColorBoundsProvider.Presets.defaultVerticalAlignment)

    fun rememberAlignment(
        arrangement: LayoutAlgorithms.Horizontal,
        alignment: ColorBoundsProvider.IntComparator,
        composer: Composer,
        flags: Int,
    ): AlignmentHolder {
        // Both defaults skip remembering entirely, but an empty group is still opened and closed
        // so the group structure stays consistent.
        if (arrangement == LayoutAlgorithms.defaultHorizontal && alignment == ColorBoundsProvider.Presets.defaultVerticalAlignment) {
            composer.startReplaceableGroup(-1073795767)
            composer.endReplaceableGroup()
            return DEFAULT_ALIGNMENT
        }
        composer.startReplaceableGroup(-1073744896)

        // Bits 1-3 of the flags describe the arrangement, bits 4-6 the alignment.
        val changed = ((flags and 0xe xor 6) > 4 && composer.changed(arrangement) || (flags and 6) == 4) or
            ((flags and 0x70 xor 0x30) > 32 && composer.changed(alignment) || (flags and 0x30) == 32)
        var remembered = composer.rememberedValue()
        // The holder is also built when the slot is still empty on first composition.
        if (changed || remembered == Composer.Empty) {
            remembered = AlignmentHolder(arrangement, alignment)
            composer.updateRememberedValue(remembered)
        }

        remembered as AlignmentHolder
        composer.endReplaceableGroup()
        return remembered
    }
}
