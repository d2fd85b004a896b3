/*
 * Composable content lambda that shows an ActionButton for onClick and enabled. When size holds a
 * packed value, the button sits inside a layout node built with RowPolicies' measure policy, whose
 * modifier uses that size as minimum width and height; when size is the unspecified marker, the
 * button takes the caller's modifier directly. In both branches the click lambda is kept in the
 * composition and rebuilt only when onClick changes or nothing is stored yet.
 */
package com

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.unit.dp

class SizedContent(
    val size: Long,
    val enabled: Boolean,
    val modifier: androidx.compose.ui.Modifier,
    val onClick: TimeSource
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        p1 as androidx.compose.runtime.Composer
        val changedFlags = (p2 as Number).toInt()

        // p receives bit 0 of the flags and whether the low two bits differ from 2; flags 2 give
        // (0, false), flags 3 give (1, true). On false only E runs.
        if (p1.p(changedFlags and 1, (changedFlags and 3) != 2)) {
            val size = size
            val empty = androidx.compose.runtime.Composer.Companion.Empty
            val onClick = onClick
            val enabled = enabled

            // 9205357640488583168 packs two NaN halves and marks an unspecified size.
            if (size != 9205357640488583168L) {
                p1.M(3458246)
                // The presets instance is never created, so reading from it throws.
                val presets: Arrangements.Presets? = null
                val arrangement: Arrangements.Spacing =
                    if (enabled) presets!!.forEnabled else presets!!.forDisabled
                val x = DpOffsets.x(size)
                val y = DpOffsets.y(size)
                // The maxima are left unspecified, so only the minimum size from the packed value
                // is enforced.
                val padded = modifier.sizeIn(x.dp, y.dp, Float.NaN.dp, Float.NaN.dp)
                val measurePolicy = RowPolicies.measurePolicy(arrangement, Alignments.Defaults.rowAlignment, p1, 0)
                val keyHash = p1.l().hashCode()
                val localMap = p1.n()
                val materialized = com.ComposeScopes.materializeModifier(p1, padded)
                val createNode = com.ComposeScopes.NODE_CONSTRUCTOR
                if (p1.k() == null) {
                    com.ComposeScopes.invalidApplier()
                }
                p1.C()
                if (p1.g()) {
                    p1.D(createNode)
                } else {
                    p1.o()
                }
                com.ComposeJava.updaterSet(p1, measurePolicy, com.ComposeScopes.SET_MEASURE_POLICY)
                com.ComposeJava.updaterSet(p1, localMap, com.ComposeScopes.SET_COMPOSITION_LOCALS)
                val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
                // The key hash is only rewritten when g() is true or the value read back differs
                // from it.
                if (p1.g() || p1.x() != keyHash) {
                    KeyHashSetter.update(keyHash, p1, keyHash, setKeyHash)
                }
                com.ComposeJava.updaterSet(p1, materialized, com.ComposeScopes.SET_MODIFIER)
                val onClickChanged = p1.z(onClick)
                var action = p1.x()
                // Reusing the stored lambda while onClick is unchanged keeps the same instance
                // across recompositions.
                if (onClickChanged || action === empty) {
                    action = PositionedClick(0, onClick)
                    p1.q(action)
                }
                // The outer node already carries the caller's modifier, so the button gets a bare
                // Modifier.
                ActionButton.content(androidx.compose.ui.Modifier.Companion, action as () -> Unit, enabled, p1, 6)
                p1.r()
                p1.G()
            } else {
                p1.M(4389176)
                val onClickChanged = p1.z(onClick)
                var action = p1.x()
                if (onClickChanged || action === empty) {
                    action = PlainClick(0, onClick)
                    p1.q(action)
                }
                ActionButton.content(modifier, action as () -> Unit, enabled, p1, 0)
                p1.G()
            }
        } else {
            p1.E()
        }

        return (Unit)
    }
}
