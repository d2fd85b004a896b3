/*
 * Emits two row layouts straight into a Compose Composer. Each function builds a dirty bit word
 * from its changed mask and per-argument change checks, and skips to the group end when nothing
 * changed. Otherwise it emits a Row node (measure policy, composition locals, key hash, modifier)
 * followed by the node's children. At the end it registers a restart object so the row can
 * recompose on its own with the same arguments. IconTextValueRow lines up an icon, a label, a
 * weighted spacer, a value and a value icon; ClickableTextRow splits the width between a weighted
 * label and spacer and a clickable inner row holding the secondary text and icon.
 */
package com

import androidx.compose.foundation.layout.LayoutWeightElement
import unnamed.CompositeKeys
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

/**
 * Row with an optional leading icon, a label, a trailing value and an optional trailing icon.
 */
fun IconTextValueRow(
    text: String,
    modifier: androidx.compose.ui.Modifier?,
    icon: IconSpec?,
    value: String?,
    valueIcon: IconSpec?,
    tint: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    // The restart group opened here must be closed by endRestartGroup at the bottom on every path,
    // including the skip path.
    val startRestartGroup = composer.startRestartGroup(-1807271340)
    // Each argument owns a three-bit slot in dirty: text from bit 1, modifier from bit 4, icon
    // from 7, value from 10, valueIcon from 13 and tint from 16. The lower value of each pair (2,
    // 16, 128, ...) is set when the argument is unchanged, and the higher one (4, 32, 256, ...)
    // when it changed.
    val dirtyBase = changed or (if (startRestartGroup.changed(text)) 4 else 2) or (if (startRestartGroup.changed(modifier)) 32 else 16)
    val iconDefault = defaults and 4
    var shownIcon = icon
    // When bit 2 of defaults says the icon was omitted, its slot gets both bits (0x180 = 384)
    // without checking the argument.
    val dirtyWithIcon = if (iconDefault != 0) {
        dirtyBase or 0x180
    } else {
        dirtyBase or (if (startRestartGroup.changedInstance(icon)) 256 else 128)
    }
    val dirty = dirtyWithIcon or 0xc00 or (if (startRestartGroup.changedInstance(valueIcon)) 16384 else 8192) or
        (if (startRestartGroup.changed(tint)) 131072 else 65536)
    // shownValue is assigned on every path. The test below masks bit 0 plus the unchanged bit of
    // all six slots (0x12493) and skips only when the result is 0x12492 (74898). For example, a
    // changed text puts 4 in its slot instead of 2, the masked result drops to 74896, and the body
    // runs.
    val shownValue: String?
    if ((0x12493 and dirty) == 74898 && startRestartGroup.skipping) {
        // Skipping keeps the previous output. shownValue still takes the argument, so the restart
        // object gets a value.
        startRestartGroup.skipToGroupEnd()
        shownValue = value
    } else {
        startRestartGroup.startDefaults()
        // With bit 0 of changed set and defaults still valid, default resolution is skipped and
        // the icon and value stay as passed.
        if ((changed and 1) != 0 && !startRestartGroup.defaultsInvalid) {
            startRestartGroup.skipToGroupEnd()
            shownValue = value
        } else {
            // Bit 2 of defaults drops the icon and bit 3 replaces the value with an empty string;
            // for example, defaults = 12 applies both.
            if (iconDefault != 0) {
                shownIcon = null
            }
            shownValue = if ((defaults and 8) != 0) "" else value
        }
        startRestartGroup.endDefaults()
        // Minimum height is 46 dp. The NaN maximum is Dp.Unspecified, so there is no upper bound.
        // The caller's modifier is applied after these.
        val rowModifier = androidx.compose.ui.Modifier.fillMaxWidth().heightIn(46f.dp, Float.NaN.dp)
            .then(modifier)
        // The row's measure policy uses the shared arrangement with children centered vertically.
        val policy = RowPolicies.rememberAlignment(
            Arrangements.LayoutAlgorithms,
            Alignments.Defaults.centerVertically,
            startRestartGroup,
            48
        )
        val keyHash = startRestartGroup.compositeKeyHashCode.hashCode()
        val localValues = startRestartGroup.currentCompositionLocalMap
        val materialized = com.ComposeScopes.materializeModifier(startRestartGroup, rowModifier)
        val nodeConstructor = com.ComposeScopes.NODE_CONSTRUCTOR
        // A new node is created only while inserting; otherwise the existing node is reused. Every
        // updaterSet after this targets that node until endNode.
        startRestartGroup.startReusableNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(nodeConstructor)
        } else {
            startRestartGroup.useNode()
        }
        com.ComposeJava.updaterSet(startRestartGroup, policy, com.ComposeScopes.SET_MEASURE_POLICY)
        com.ComposeJava.updaterSet(startRestartGroup, localValues, com.ComposeScopes.SET_COMPOSITION_LOCALS)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        // The composite key hash is written on insert, and afterwards only when the remembered
        // value differs.
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != keyHash) {
            CompositeKeys.update(keyHash, startRestartGroup, keyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(startRestartGroup, materialized, com.ComposeScopes.SET_MODIFIER)
        val base = androidx.compose.ui.Modifier.Companion
        // The leading part is a 4 dp spacer plus a 44 dp icon when an icon is present, or a 16 dp
        // gap otherwise, so the label starts 48 dp or 16 dp from the edge. Distinct group keys
        // make switching between the branches replace the content instead of reusing it.
        if (shownIcon != null) {
            startRestartGroup.startReplaceGroup(-608247532)
            com.ComposeScopes.spacer(base.width(4f.dp), startRestartGroup)
            // The flags move icon's slot from bits 7-9 down to 1-3 (shr 6, mask 0xe) and text's
            // slot from bits 1-3 up to 4-6 (shl 3, mask 0x70), matching the first two arguments.
            // 0x180 marks the modifier slot.
            IconViews.icon(
                shownIcon,
                text,
                (base.size(44f.dp)).padding(12f.dp),
                0L,
                startRestartGroup,
                dirty shr 6 and 0xe or 0x180 or (dirty shl 3 and 0x70),
                8
            )
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(-607964750)
            com.ComposeScopes.spacer(base.width(16f.dp), startRestartGroup)
            startRestartGroup.endReplaceGroup()
        }
        val textStyle = AppTheme.typography(startRestartGroup).bodyStyle
        // Shared by the label and the value, giving each 10 dp above and below.
        val verticalPadding = 10f
        // The label is drawn in tint. The flags keep text's slot at bits 1-3, mark the modifier
        // slot with 0x30, and move tint's slot from bits 16-18 to 7-9 (shr 9, mask 0x380) for the
        // third argument.
        TextViews.text(
            text,
            base.padding(0f.dp, verticalPadding.dp),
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
        startRestartGroup.startReplaceGroup(-1995087591)
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill makes this spacer take all the width left after the other children,
        // pushing the value and its icon to the row's end.
        com.ComposeScopes.spacer(LayoutWeightElement(1.0f, true), startRestartGroup)
        startRestartGroup.endReplaceGroup()
        GroupHelpers.spacerGroup(8, 1009869069, startRestartGroup, startRestartGroup, base)
        startRestartGroup.endReplaceGroup()
        val valueStyle = AppTheme.typography(startRestartGroup).bodyStyle
        val valueColor = AppTheme.colors(startRestartGroup).valueColor
        // Uses shownValue, so an omitted value is drawn as an empty string. The value is drawn in
        // the theme's valueColor rather than tint.
        TextViews.text(
            shownValue,
            base.padding(0f.dp, verticalPadding.dp),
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
        // The trailing part mirrors the leading one: a 44 dp icon then a 4 dp spacer, or a 16 dp
        // gap. The flags shift valueIcon's slot from bits 13-15 to 1-3, and 0x1b0 marks the next
        // two slots.
        if (valueIcon != null) {
            startRestartGroup.startReplaceGroup(-607377920)
            val iconColor = AppTheme.colors(startRestartGroup).iconColor
            IconViews.icon(
                valueIcon,
                shownValue,
                (base.size(44f.dp)).padding(12f.dp),
                iconColor,
                startRestartGroup,
                dirty shr 12 and 0xe or 0x1b0,
                0
            )
            com.ComposeScopes.spacer(base.width(4f.dp), startRestartGroup)
            startRestartGroup.endReplaceGroup()
        } else {
            startRestartGroup.startReplaceGroup(-607045166)
            com.ComposeScopes.spacer(base.width(16f.dp), startRestartGroup)
            startRestartGroup.endReplaceGroup()
        }
        startRestartGroup.endNode()
    }
    // endRestartGroup returns null when the group needs no restart, and then no restart object is
    // stored.
    val scope = startRestartGroup.endRestartGroup()
    if (scope != null) {
        // The restart object captures shownIcon and shownValue after default resolution, together
        // with the original changed and defaults masks.
        scope.updateScope(IconTextValueRowRestart(text, modifier, shownIcon, shownValue, valueIcon, tint, changed, defaults))
    }
}

/**
 * Row with a label and a clickable secondary text with an optional trailing icon.
 */
fun ClickableTextRow(
    text: String,
    modifier: androidx.compose.ui.Modifier?,
    secondary: String?,
    icon: IconSpec?,
    enabled: Boolean,
    onClick: Function0<Unit>?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Slots here are text at bits 1-3, secondary at 7-9, icon at 10-12, enabled at 13-15 (both
    // bits forced by 0x6000) and onClick at 16-18. The same 0x12493 test below decides skipping.
    val startRestartGroup = composer.startRestartGroup(-1209394875)
    val dirty = changed or (if (startRestartGroup.changed(text)) 4 else 2) or (if (startRestartGroup.changed(secondary)) 256 else 128) or
        (if (startRestartGroup.changedInstance(icon)) 2048 else 1024) or 0x6000 or (if (startRestartGroup.changedInstance(onClick)) 131072 else 65536)
    var isEnabled = enabled
    if ((0x12493 and dirty) == 74898 && startRestartGroup.skipping) {
        startRestartGroup.skipToGroupEnd()
    } else {
        // Minimum height is 26 dp with no maximum.
        val rowModifier = androidx.compose.ui.Modifier.fillMaxWidth().heightIn(26f.dp, Float.NaN.dp)
            .then(modifier)
        val arrangement = Arrangements.LayoutAlgorithms
        val alignment = Alignments.Defaults.centerVertically
        // arrangement and alignment are reused for the inner clickable row, so both rows place
        // their children the same way.
        val policy = RowPolicies.rememberAlignment(arrangement, alignment, startRestartGroup, 48)
        val keyHash = startRestartGroup.compositeKeyHashCode.hashCode()
        val localValues = startRestartGroup.currentCompositionLocalMap
        val materialized = com.ComposeScopes.materializeModifier(startRestartGroup, rowModifier)
        val nodeConstructor = com.ComposeScopes.NODE_CONSTRUCTOR
        startRestartGroup.startReusableNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(nodeConstructor)
        } else {
            startRestartGroup.useNode()
        }
        val setMeasurePolicy = com.ComposeScopes.SET_MEASURE_POLICY
        com.ComposeJava.updaterSet(startRestartGroup, policy, setMeasurePolicy)
        val setLocalMap = com.ComposeScopes.SET_COMPOSITION_LOCALS
        com.ComposeJava.updaterSet(startRestartGroup, localValues, setLocalMap)
        val setKeyHash = com.ComposeScopes.SET_COMPOSITE_KEY_HASH
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != keyHash) {
            CompositeKeys.update(keyHash, startRestartGroup, keyHash, setKeyHash)
        }
        val setModifier = com.ComposeScopes.SET_MODIFIER
        com.ComposeJava.updaterSet(startRestartGroup, materialized, setModifier)
        val textStyle = AppTheme.typography(startRestartGroup).labelStyle
        val textColor = AppTheme.colors(startRestartGroup).labelColor
        val weight = 1.0f
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        // The label has weight 1. The unweighted inner row is measured first, and the label and
        // the weighted spacer then split the remaining width equally.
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
        startRestartGroup.startReplaceGroup(-1995087591)
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        com.ComposeScopes.spacer(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), startRestartGroup)
        startRestartGroup.endReplaceGroup()
        val base = androidx.compose.ui.Modifier.Companion
        // Only the inner row gets the clickable modifier, so the label and spacer do not react to
        // taps. enabled switches the click handling on or off.
        val clickableModifier = base.clickable(enabled = enabled, onClickLabel = null, onClick = onClick)
        val innerPolicy = RowPolicies.rememberAlignment(arrangement, alignment, startRestartGroup, 48)
        val innerKeyHash = startRestartGroup.compositeKeyHashCode.hashCode()
        val innerLocalValues = startRestartGroup.currentCompositionLocalMap
        val innerMaterialized = com.ComposeScopes.materializeModifier(startRestartGroup, clickableModifier)
        // The second node uses the same nodeConstructor and setter keys as the outer row and is
        // emitted as a child of it.
        startRestartGroup.startReusableNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(nodeConstructor)
        } else {
            startRestartGroup.useNode()
        }
        com.ComposeJava.updaterSet(startRestartGroup, innerPolicy, setMeasurePolicy)
        com.ComposeJava.updaterSet(startRestartGroup, innerLocalValues, setLocalMap)
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != innerKeyHash) {
            CompositeKeys.update(innerKeyHash, startRestartGroup, innerKeyHash, setKeyHash)
        }
        com.ComposeJava.updaterSet(startRestartGroup, innerMaterialized, setModifier)
        val secondaryStyle = AppTheme.typography(startRestartGroup).labelStyle
        startRestartGroup.startReplaceGroup(1474381739)
        val secondaryColor = AppTheme.colors(startRestartGroup).valueColor
        startRestartGroup.endReplaceGroup()
        // The flags take secondary's slot from bits 7-9 down to 1-3 (shr 6, mask 0xe).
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
        startRestartGroup.startReplaceGroup(1474386045)
        // The icon gets 4 dp before it and 2 dp after it, and is tinted with the content color
        // read from the composition local.
        if (icon != null) {
            com.ComposeScopes.spacer(base.width(4f.dp), startRestartGroup)
            startRestartGroup.startReplaceGroup(1474393668)
            val iconColor = (startRestartGroup.consume(ContentLocals.contentColor) as ColorValue).value
            startRestartGroup.endReplaceGroup()
            isEnabled = enabled
            // shr 9 moves icon's slot (bits 10-12) to 1-3 and shr 3 moves secondary's slot (bits
            // 7-9) to 4-6, matching the icon and secondary arguments.
            IconViews.icon(
                icon,
                secondary,
                null,
                iconColor,
                startRestartGroup,
                dirty shr 9 and 0xe or (dirty shr 3 and 0x70),
                4
            )
            com.ComposeScopes.spacer(base.width(2f.dp), startRestartGroup)
        } else {
            isEnabled = enabled
        }
        GroupEnds.endGroups(startRestartGroup, false, true, true)
    }
    val scope = startRestartGroup.endRestartGroup()
    if (scope != null) {
        // isEnabled always ends equal to enabled, so the restart repeats the call with the same
        // arguments and changed mask.
        scope.updateScope(ClickableTextRowRestart(text, modifier, secondary, icon, isEnabled, onClick, changed))
    }
}
