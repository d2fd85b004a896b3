package com

import androidx.compose.foundation.layout.LayoutWeightElement
import unnamed.CompositeKeys

/**
 * Row with an optional leading icon, a label, a trailing value and an optional trailing icon.
 */
fun IconTextValueRow(
    text: String,
    modifier: androidx.compose.ui.d?,
    icon: IconSpec?,
    value: String?,
    valueIcon: IconSpec?,
    tint: Long,
    composer: androidx.compose.runtime.a,
    changed: Int,
    defaults: Int,
) {
    val startRestartGroup = composer.i(-1807271340)
    // Each parameter has a 3-bit slot in dirty, starting at bit 1: text 1-3, modifier 4-6, icon
    // 7-9, value 10-12, valueIcon 13-15, tint 16-18. A compared slot holds 4 or 2.
    val dirtyBase = changed or (if (startRestartGroup.L(text)) 4 else 2) or (if (startRestartGroup.L(modifier)) 32 else 16)
    // Bit 4 of defaults marks icon as defaulted. In that case icon is not compared, and in the
    // else branch below it resolves to null.
    val iconDefault = defaults and 4
    var shownIcon = icon
    val dirtyWithIcon = if (iconDefault != 0) {
        // 0x180 is 6 in icon's slot, which still has the low bit the 0x12493 mask tests.
        dirtyBase or 0x180
    } else {
        dirtyBase or (if (startRestartGroup.z(icon)) 256 else 128)
    }
    // value is never compared; its slot is always 6 (0xc00).
    val dirty = dirtyWithIcon or 0xc00 or (if (startRestartGroup.z(valueIcon)) 16384 else 8192) or
        (if (startRestartGroup.e(tint)) 131072 else 65536)
    // 0x12493 picks bit 0 and the low bit of every 3-bit slot. It equals 0x12492 only when bit 0
    // is clear and no slot is 4. For example, all six slots at 2 give 2+16+128+1024+8192+65536 =
    // 74898 = 0x12492.
    val shownValue: String?
    if ((0x12493 and dirty) == 74898 && startRestartGroup.j()) {
        startRestartGroup.E()
        shownValue = value
    } else {
        startRestartGroup.v0()
        if ((changed and 1) != 0 && !startRestartGroup.c0()) {
            startRestartGroup.E()
            shownValue = value
        } else {
            if (iconDefault != 0) {
                shownIcon = null
            }
            shownValue = ""
        }
        startRestartGroup.V()
        val rowModifier = androidx.compose.foundation.layout.h.e(androidx.compose.foundation.layout.h.a_4, 46f, 0.0f, 2)
            .l(modifier)
        val policy = RowPolicies.rememberAlignment(
            Arrangements.LayoutAlgorithms,
            Alignments.Defaults.centerVertically,
            startRestartGroup,
            48
        )
        val keyHash = startRestartGroup.T.hashCode()
        val localValues = startRestartGroup.P()
        val materialized = androidx.compose.ui.c.c(startRestartGroup, rowModifier)
        val nodeConstructor = UiNodes.Setters.nodeConstructor
        startRestartGroup.C()
        if (startRestartGroup.S) {
            startRestartGroup.D(nodeConstructor)
        } else {
            startRestartGroup.o()
        }
        NodeUpdater.set(startRestartGroup, policy, UiNodes.Setters.setMeasurePolicy)
        NodeUpdater.set(startRestartGroup, localValues, UiNodes.Setters.setLocalMap)
        val setKeyHash = UiNodes.Setters.setKeyHash
        if (startRestartGroup.S || startRestartGroup.x() != keyHash) {
            CompositeKeys.update(keyHash, startRestartGroup, keyHash, setKeyHash)
        }
        NodeUpdater.set(startRestartGroup, materialized, UiNodes.Setters.setModifier)
        val base = androidx.compose.ui.d.a.a
        if (shownIcon != null) {
            startRestartGroup.M(-608247532)
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 4f))
            // icon's slot (bits 7-9) moves to the callee's first slot, text's (bits 1-3) to its
            // second, and 0x180 puts 6 in the third. With icon at 4 and text at 2: 256 shr 6 = 4,
            // 2 shl 3 = 16, total 0x194.
            IconViews.icon(
                shownIcon,
                text,
                androidx.compose.foundation.layout.f.f(androidx.compose.foundation.layout.h.k(base, 44f), 12f),
                0L,
                startRestartGroup,
                dirty shr 6 and 0xe or 0x180 or (dirty shl 3 and 0x70),
                8
            )
            startRestartGroup.U(false)
        } else {
            startRestartGroup.M(-607964750)
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 16f))
            startRestartGroup.U(false)
        }
        val textStyle = AppTheme.typography(startRestartGroup).bodyStyle
        val verticalPadding = 10f
        // text's slot is kept and 0x30 puts 6 in the second slot. tint (bits 16-18) moves down to
        // the third slot, so a tint flag of 131072 becomes 256.
        TextViews.text(
            text,
            androidx.compose.foundation.layout.f.h(base, 0.0f, verticalPadding, 1),
            tint,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            startRestartGroup,
            dirty and 0xe or 0x30 or (dirty shr 9 and 0x380),
            0,
            65528
        )
        startRestartGroup.M(-1995087591)
        // A weight must be greater than zero; with the constant 1.0f this check never fails.
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        // This spacer takes the leftover row width, which pushes the value and its icon to the
        // end.
        Spacers.spacer(startRestartGroup, LayoutWeightElement(1.0f, true))
        startRestartGroup.U(false)
        GroupHelpers.spacerGroup(8, 1009869069, startRestartGroup, startRestartGroup, base)
        startRestartGroup.U(false)
        val valueStyle = AppTheme.typography(startRestartGroup).bodyStyle
        val valueColor = AppTheme.colors(startRestartGroup).valueColor
        // 54 is 6 in each of the first two slots (6 + 48).
        TextViews.text(
            shownValue,
            androidx.compose.foundation.layout.f.h(base, 0.0f, verticalPadding, 1),
            valueColor,
            0L,
            null,
            0L,
            TextAlignValue(6),
            0L,
            0,
            false,
            0,
            0,
            null,
            valueStyle,
            startRestartGroup,
            54,
            0,
            65016
        )
        if (valueIcon != null) {
            startRestartGroup.M(-607377920)
            val iconColor = AppTheme.colors(startRestartGroup).iconColor
            // valueIcon's slot (bits 13-15) becomes the first slot; 0x1b0 is 6 in both the second
            // and third slots.
            IconViews.icon(
                valueIcon,
                shownValue,
                androidx.compose.foundation.layout.f.f(androidx.compose.foundation.layout.h.k(base, 44f), 12f),
                iconColor,
                startRestartGroup,
                dirty shr 12 and 0xe or 0x1b0,
                0
            )
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 4f))
            startRestartGroup.U(false)
        } else {
            startRestartGroup.M(-607045166)
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 16f))
            startRestartGroup.U(false)
        }
        startRestartGroup.U(true)
    }
    val scope = startRestartGroup.W()
    if (scope != null) {
        // The restart gets shownIcon and shownValue along with the original changed and defaults.
        scope.d = IconTextValueRowRestart(text, modifier, shownIcon, shownValue, valueIcon, tint, changed, defaults)
    }
}

/**
 * Row with a label and a clickable secondary text with an optional trailing icon.
 */
fun ClickableTextRow(
    text: String,
    modifier: androidx.compose.ui.d?,
    secondary: String?,
    icon: IconSpec?,
    enabled: Boolean,
    onClick: Function0<Unit>?,
    composer: androidx.compose.runtime.a,
    changed: Int,
) {
    val startRestartGroup = composer.i(-1209394875)
    val dirty = changed or (if (startRestartGroup.L(text)) 4 else 2) or (if (startRestartGroup.L(secondary)) 256 else 128) or
        (if (startRestartGroup.z(icon)) 2048 else 1024) or 0x6000 or (if (startRestartGroup.z(onClick)) 131072 else 65536)
    var isEnabled = enabled
    // No comparison fills modifier's slot (bits 4-6), so this match needs the caller to set bit 4
    // in changed. enabled's slot is fixed at 6 (0x6000).
    if ((0x12493 and dirty) == 74898 && startRestartGroup.j()) {
        startRestartGroup.E()
    } else {
        val rowModifier = androidx.compose.foundation.layout.h.e(androidx.compose.foundation.layout.h.a_4, 26f, 0.0f, 2)
            .l(modifier)
        val arrangement = Arrangements.LayoutAlgorithms
        val alignment = Alignments.Defaults.centerVertically
        val policy = RowPolicies.rememberAlignment(arrangement, alignment, startRestartGroup, 48)
        val keyHash = startRestartGroup.T.hashCode()
        val localValues = startRestartGroup.P()
        val materialized = androidx.compose.ui.c.c(startRestartGroup, rowModifier)
        val nodeConstructor = UiNodes.Setters.nodeConstructor
        startRestartGroup.C()
        if (startRestartGroup.S) {
            startRestartGroup.D(nodeConstructor)
        } else {
            startRestartGroup.o()
        }
        val setMeasurePolicy = UiNodes.Setters.setMeasurePolicy
        NodeUpdater.set(startRestartGroup, policy, setMeasurePolicy)
        val setLocalMap = UiNodes.Setters.setLocalMap
        NodeUpdater.set(startRestartGroup, localValues, setLocalMap)
        val setKeyHash = UiNodes.Setters.setKeyHash
        if (startRestartGroup.S || startRestartGroup.x() != keyHash) {
            CompositeKeys.update(keyHash, startRestartGroup, keyHash, setKeyHash)
        }
        val setModifier = UiNodes.Setters.setModifier
        NodeUpdater.set(startRestartGroup, materialized, setModifier)
        val textStyle = AppTheme.typography(startRestartGroup).labelStyle
        val textColor = AppTheme.colors(startRestartGroup).labelColor
        val weight = 1.0f
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        // The label and the following spacer both weigh 1, so they split the width left over after
        // the inner row.
        TextViews.text(
            text,
            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
            textColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            startRestartGroup,
            dirty and 0xe,
            0,
            65528
        )
        startRestartGroup.M(-1995087591)
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        Spacers.spacer(
            startRestartGroup,
            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        )
        startRestartGroup.U(false)
        val base = androidx.compose.ui.d.a.a
        // The inner row holds only the secondary text and the icon, so this modifier covers them
        // and not the label.
        val clickableModifier = androidx.compose.foundation.c.b(base, true, null, onClick, 14)
        val innerPolicy = RowPolicies.rememberAlignment(arrangement, alignment, startRestartGroup, 48)
        val innerKeyHash = startRestartGroup.T.hashCode()
        val innerLocalValues = startRestartGroup.P()
        val innerMaterialized = androidx.compose.ui.c.c(startRestartGroup, clickableModifier)
        startRestartGroup.C()
        if (startRestartGroup.S) {
            startRestartGroup.D(nodeConstructor)
        } else {
            startRestartGroup.o()
        }
        NodeUpdater.set(startRestartGroup, innerPolicy, setMeasurePolicy)
        NodeUpdater.set(startRestartGroup, innerLocalValues, setLocalMap)
        if (startRestartGroup.S || startRestartGroup.x() != innerKeyHash) {
            CompositeKeys.update(innerKeyHash, startRestartGroup, innerKeyHash, setKeyHash)
        }
        NodeUpdater.set(startRestartGroup, innerMaterialized, setModifier)
        val secondaryStyle = AppTheme.typography(startRestartGroup).labelStyle
        startRestartGroup.M(1474381739)
        val secondaryColor = AppTheme.colors(startRestartGroup).valueColor
        startRestartGroup.U(false)
        // secondary's slot moves from bits 7-9 to the first slot; for example, 128 becomes 2.
        TextViews.text(
            secondary,
            null,
            secondaryColor,
            0L,
            null,
            0L,
            TextAlignValue(6),
            0L,
            0,
            false,
            0,
            0,
            null,
            secondaryStyle,
            startRestartGroup,
            dirty shr 6 and 0xe,
            0,
            65018
        )
        startRestartGroup.M(1474386045)
        if (icon != null) {
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 4f))
            startRestartGroup.M(1474393668)
            val iconColor = (startRestartGroup.F(ContentLocals.contentColor) as ColorValue).value
            startRestartGroup.U(false)
            isEnabled = true
            // icon's slot (bits 10-12) becomes the first and secondary's (bits 7-9) the second,
            // matching the icon and secondary arguments.
            IconViews.icon(
                icon,
                secondary,
                null,
                iconColor,
                startRestartGroup,
                dirty shr 9 and 0xe or (dirty shr 3 and 0x70),
                4
            )
            Spacers.spacer(startRestartGroup, androidx.compose.foundation.layout.h.o(base, 2f))
        } else {
            isEnabled = true
        }
        GroupEnds.endGroups(startRestartGroup, false, true, true)
    }
    val scope = startRestartGroup.W()
    if (scope != null) {
        scope.d = ClickableTextRowRestart(text, modifier, secondary, icon, isEnabled, onClick, changed)
    }
}
